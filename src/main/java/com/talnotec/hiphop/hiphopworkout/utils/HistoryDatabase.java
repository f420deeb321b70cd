/*
 * Room database of finished workouts and the days they fall on. getDatabase builds the file
 * "history_database" once per process, and callers read through historyDao. Writes such as DbTask
 * run on databaseWriteExecutor instead of the calling thread.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import room.BaseRoomDatabase;
import history.HistoryDao;
import model.HistoryDate;
import model.HistoryItem;

/** The workout history database "history_database": finished workouts grouped by day. */
@Database(entities = {HistoryItem.class, HistoryDate.class}, version = 1, exportSchema = false)
public abstract class HistoryDatabase extends BaseRoomDatabase {
    // Volatile so the unlocked first check in getDatabase sees an instance that another thread has
    // fully built.
    private static volatile HistoryDatabase instance;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);


    public abstract HistoryDao historyDao();

    // The instance is built from the application context, not the caller's, so the shared database
    // never holds on to an activity.
    public static HistoryDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database").build();
                }
            }
        }
        return instance;
    }
}
