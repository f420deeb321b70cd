/*
 * Wraps the one HistoryDao that HistoryDatabase supplies. Read methods hand back the DAO's
 * LiveData, either for a range of day numbers as dayOf computes them or for every stored item.
 * Write methods call the DAO directly on whatever thread calls them; nothing in this class
 * switches threads.
 */
package history;

import android.app.Application;

import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.LiveData;
import model.HistoryDate;
import model.HistoryItem;

/** Workout history store: reads as live data, writes on HistoryDatabase.databaseWriteExecutor. */
public class HistoryRepository {
    // dao and historyDao are the same HistoryDao.
    public final HistoryDao dao;
    public final HistoryDao historyDao;

    public HistoryRepository(Application application) {
        HistoryDatabase database = HistoryDatabase.getDatabase(application);
        this.dao = database.historyDao();
        this.historyDao = dao;
    }

    /**
     * The day number of a local date, as the history queries take it: whole days since the epoch,
     * the zone offset added so the calendar's local date counts as its own day whatever its time.
     */
    public static long dayOf(Calendar date) {
        // Adding ZONE_OFFSET and DST_OFFSET moves the instant to local wall-clock time before it
        // is cut to whole days. For example, at UTC+2 with no DST, 01:00 local is 23:00 UTC on the
        // previous day, and the added 7,200,000 ms moves it back into the local day.
        return TimeUnit.MILLISECONDS.toDays(date.getTimeInMillis() + date.get(Calendar.ZONE_OFFSET) + date.get(Calendar.DST_OFFSET));
    }

    /**
     * Runs the same DAO query as getByDayRange below; both bounds are day numbers as dayOf gives
     * them.
     */
    public LiveData loadHistoryFromDB(long startDay, long endDay) {
        return dao.getByDayRange(startDay, endDay);
    }

    public LiveData getByDayRange(long startDay, long endDay) {
        return dao.getByDayRange(startDay, endDay);
    }

    public LiveData getAllHistoryItems() {
        return dao.getAllItems();
    }

    /**
     * Runs the same DAO query as getAllHistoryItems.
     */
    public LiveData getHistory() {
        return dao.getAllItems();
    }

    public void insertDate(HistoryDate date) {
        dao.insertDate(date);
    }

    public void saveItem(HistoryItem item) {
        dao.saveItem(item);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
