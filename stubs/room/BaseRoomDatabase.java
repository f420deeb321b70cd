// Shim: room.BaseRoomDatabase = androidx.room.RoomDatabase, base of the app's databases and of
// WorkDatabase_Impl. It opens Room's protected members to the shared open delegate
// (app.data.DatabaseOpenDelegate): callbacks is a copy of mCallbacks, openedDatabase the connection
// the delegate stores, internalInitInvalidationTracker is public. Field invalidationTracker is
// getInvalidationTracker(), seen through Tracker so its live data carries the LiveQuery type.
package room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import F0.w_2;

public abstract class BaseRoomDatabase extends androidx.room.RoomDatabase {
    public SupportSQLiteDatabase openedDatabase;
    public final Tracker invalidationTracker;
    public ArrayList<Callback> callbacks;

    public BaseRoomDatabase() {
        invalidationTracker = new Tracker(getInvalidationTracker());
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks == null ? null : new ArrayList<>(mCallbacks);
    }

    /** Stores the opened connection as mDatabase, then starts invalidation tracking on it. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }

    /** InvalidationTracker. */
    public static final class Tracker {
        public final InvalidationTracker tracker;

        public Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public <T> w_2<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return new w_2<>(tracker.createLiveData(tableNames, inTransaction, computeFunction));
        }
    }
}
