package history;

import android.app.Application;

import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;

import app.room.LiveQuery;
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

    public LiveQuery loadHistoryFromDB(long startDay, long endDay) {
        return dao.getByDayRange(startDay, endDay);
    }

    public LiveQuery getByDayRange(long startDay, long endDay) {
        return dao.getByDayRange(startDay, endDay);
    }

    public LiveQuery getAllHistoryItems() {
        return dao.getAllItems();
    }

    public LiveQuery getHistory() {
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
