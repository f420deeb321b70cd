/*
 * Gives the history screens LiveData backed by Room: the user rows, held in a pair with their data
 * object, and the history of a single day. The constructor opens the user database once per
 * process and builds a query over UserObject whose result is refreshed whenever that table
 * changes. historyOnDate builds a fresh query on each call, so each requested day gets its own
 * LiveData.
 */
package app.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.android.gms.internal.ads.PairHolder;
import com.talnotec.hiphop.hiphopworkout.utils.UserDatabase;

import app.data.FoodSearchBinding;
import app.data.FragmentHistoryBinding;
import app.data.HistoryQueryCallable;

import androidx.room.Room;

import history.HistoryRepository;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import util.UserQueryCallable;

public class HistoryViewModel
extends AndroidViewModel {

    public final PairHolder userData;
    public final HistoryRepository repository;

    public HistoryViewModel(Application application) {
        super(application);
        this.repository = new HistoryRepository(application);
        PairHolder userHolder = new PairHolder(18, false);
        // Double-checked: the unlocked test skips the lock once the database exists, and the test
        // inside the lock keeps two threads from both building it.
        if (UserDatabase.instance == null) {
            Class<UserDatabase> databaseClass = UserDatabase.class;
            synchronized (databaseClass) {
                if (UserDatabase.instance == null) {
                    UserDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), databaseClass, "user_database").build();
                }
            }
        }
        FoodSearchBinding userDao = UserDatabase.instance.userDao();
        userHolder.first = userDao;
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM UserObject", 0);
        // Re-runs the query whenever UserObject is invalidated; false runs it outside a
        // transaction.
        userHolder.second = userDao.db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new UserQueryCallable(userDao, 6, roomSqlQuery));
        this.userData = userHolder;
    }

    public final LiveData historyOnDate(long date) {
        FragmentHistoryBinding historyDao = (FragmentHistoryBinding)this.repository.dao;
        RoomSQLiteQuery roomSqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date =?", 1);
        // The single placeholder takes the day count passed in, the same number stored in the date
        // column.
        roomSqlQuery.bindLong(1, date);
        
        HistoryQueryCallable historyQueryCallable = new HistoryQueryCallable(historyDao, roomSqlQuery, 2);
        // Watches both tables, so a change to item or date rows re-runs the query; true runs it
        // inside a transaction so a date and its items are read together.
        return historyDao.database.getInvalidationTracker().createLiveData(new String[]{"HistoryItem", "HistoryDate"}, true, historyQueryCallable);
    }
}
