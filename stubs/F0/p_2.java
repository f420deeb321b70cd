// Shim: F0.p_2 = androidx.room.RoomDatabase (R8 names: a mDatabase, e mInvalidationTracker,
// g mCallbacks, k internalInitInvalidationTracker).
package F0;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

public abstract class p_2 extends room.RoomDatabase {
    public SupportSQLiteDatabase a;
    public final Tracker e = invalidationTracker;
    public ArrayList<RoomDatabase.Callback> g;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        g = mCallbacks == null ? null : new ArrayList<>(mCallbacks);
    }

    /** Stores the opened connection as mDatabase, then starts invalidation tracking on it. */
    public void k(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
