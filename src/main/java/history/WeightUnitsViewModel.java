/*
 * Saves one weight and height entry into user_database off the caller's thread. The context is
 * reduced to the application context before the task is queued, so the task holds no reference to
 * a screen. The task opens the database if no instance exists yet, then writes a single row keyed
 * by the current day inside a transaction.
 */
package history;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;
import com.talnotec.hiphop.hiphopworkout.utils.UserDatabase;

import java.util.concurrent.TimeUnit;

import androidx.room.Room;

/**
 * View model of WeightUnitDialog, scoped to its host activity. The dialog keeps the current values in
 * prefs; each saved entry is also kept as the day's UserObject row, the points of the report's weight chart.
 */
public class WeightUnitsViewModel extends ViewModel {

    /** Stores weight (kg) and height (cm) as today's row (days since the epoch), replacing one saved earlier that day. */
    public void saveMeasurement(Context context, float weight, float height) {
        Context application = context.getApplicationContext();
        // Runs on HistoryDatabase's shared write executor, so the caller returns before the row is
        // written.
        HistoryDatabase.databaseWriteExecutor.execute(() -> {
            // The instance is checked again under the class lock, so a task that waited on the
            // lock reuses the database another task built.
            if (UserDatabase.instance == null) {
                synchronized (UserDatabase.class) {
                    if (UserDatabase.instance == null) {
                        UserDatabase.instance = Room.databaseBuilder(application, UserDatabase.class, "user_database").build();
                    }
                }
            }
            UserDatabase database = UserDatabase.instance;
            SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)");
            // The day is whole UTC days since the epoch, without the zone offset that dayOf adds;
            // for example, 1,700,000,000,000 ms gives day 19675. The date column is the primary
            // key, so INSERT OR REPLACE overwrites an entry saved earlier the same day instead of
            // adding a second row.
            statement.bindLong(1, TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
            statement.bindDouble(2, weight);
            statement.bindDouble(3, height);
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; if executeInsert throws, the insert is rolled back.
            database.beginTransaction();
            try {
                statement.executeInsert();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        });
    }
}
