// Shim: room.BaseRoomDatabase = androidx.room.RoomDatabase, base of the app's databases and of
// WorkDatabase_Impl. It opens Room's protected members to the shared open delegate
// (app.data.DatabaseOpenDelegate): callbacks is a copy of mCallbacks, openedDatabase the connection
// the delegate stores, internalInitInvalidationTracker is public.
package room;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

public abstract class BaseRoomDatabase extends androidx.room.RoomDatabase {
    public SupportSQLiteDatabase openedDatabase;
    public ArrayList<Callback> callbacks;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        // A one-time copy: callbacks added to mCallbacks after init never appear here, unlike
        // reading mCallbacks itself.
        callbacks = mCallbacks == null ? null : new ArrayList<>(mCallbacks);
    }

    /** Stores the opened connection as mDatabase, then starts invalidation tracking on it. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        mDatabase = db;
        super.internalInitInvalidationTracker(db);
    }
}
