/*
 * Concrete Room database behind UserDatabase, with the single table UserObject. createOpenHelper
 * attaches the schema delegate to the SQLite open helper, and the invalidation tracker makes
 * LiveData queries on UserObject rerun after writes. userDao lazily builds one shared
 * FoodSearchBinding. clearAllTables deletes every row in one transaction and then compacts the
 * file.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.DatabaseOpenDelegate;
import app.data.FoodSearchBinding;

/** Room implementation of UserDatabase; its schema lives in DatabaseOpenDelegate (variant 2). */
public final class UserDatabase_Impl extends UserDatabase {
    public static int initMarker;
    private volatile FoodSearchBinding _userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // There is no onCreate override here, unlike RecipeDatabase_Impl, so a newly created file
        // starts with an empty UserObject table.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this, 2), "0b876491800495a6f13a2f3bc1267563", "0b876491800495a6f13a2f3bc1267563");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only UserObject is tracked, so only writes to that table rerun the LiveData queries
        // built on this database.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "UserObject");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, where the delete and the VACUUM would block the
        // UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `UserObject`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, so the delete is committed before the full checkpoint.
            // VACUUM is skipped inside an outer transaction, where SQLite rejects it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FoodSearchBinding userDao() {
        // Returns the cached DAO without locking. The synchronized block rechecks the field, so
        // two racing threads still end up sharing one instance.
        if (_userDao != null) {
            return _userDao;
        }
        synchronized (this) {
            if (_userDao == null) {
                _userDao = new FoodSearchBinding(this);
            }
            return _userDao;
        }
    }
}
