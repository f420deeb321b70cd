/*
 * Concrete Room database behind HistoryDatabase. createOpenHelper attaches the schema delegate to
 * the SQLite open helper made by the configured factory. createInvalidationTracker names the
 * tables that LiveData queries watch, and historyDao lazily builds one shared DAO. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.DatabaseOpenDelegate;
import history.HistoryDao;

/** Room implementation of HistoryDatabase; its schema lives in DatabaseOpenDelegate (variant 0). */
public final class HistoryDatabase_Impl extends HistoryDatabase {
    public static int initMarker;
    private volatile HistoryDao _historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate creates and checks the tables, and the helper takes its file name from the
        // configuration, which is the name given to the builder in getDatabase.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this, 0), "a8d4baaf67ad523212bfceba5af8ade8", "a8d4baaf67ad523212bfceba5af8ade8");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only plain table names are registered, so any write to HistoryItem or HistoryDate reruns
        // every LiveData query that lists that table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "HistoryItem", "HistoryDate");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, where the deletes and the VACUUM would block the
        // UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `HistoryItem`");
            db.execSQL("DELETE FROM `HistoryDate`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction has ended, so the deletes are already committed. VACUUM
            // is skipped while a caller's outer transaction is still open, because SQLite rejects
            // VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public HistoryDao historyDao() {
        // Fast path without a lock. The volatile field makes a DAO built on another thread
        // visible, and the recheck inside the lock ensures only one DAO is ever built.
        if (_historyDao != null) {
            return _historyDao;
        }
        synchronized (this) {
            if (_historyDao == null) {
                _historyDao = new HistoryDao(this);
            }
            return _historyDao;
        }
    }
}
