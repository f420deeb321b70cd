/*
 * SQLiteOpenHelper for two tables, reminders and the user's own workouts. The constructor opens
 * the writable database once and keeps it, so every query and write reuses that connection.
 * onCreate builds the tables and seeds the workout id counter, while onUpgrade drops and rebuilds
 * both. Reads map each row into a model object in id order, reminder writes go through values, and
 * several methods only forward to another.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.Reminder;
import model.WorkoutPlan;

/**
 * Plain SQLite store of the reminders (table reminder) and the user's own workouts (table
 * my_workout); database.DatabaseHelper.getInstance gives the one instance of the process. Callers
 * also use {@code database}/{@code db} directly.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "fitness_database";
    /**
     * Raising this makes onUpgrade run, which drops both tables and loses every stored reminder
     * and workout.
     */
    private static final int VERSION = 1;

    // database and db are the same writable connection.
    public final SQLiteDatabase database;
    public final SQLiteDatabase db;

    protected DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        // The first getWritableDatabase call creates the file or runs onCreate or onUpgrade as
        // needed, so constructing the helper does disk work.
        this.database = getWritableDatabase();
        this.db = database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The days, enabled and type columns default to 0, 1 and 0. AUTOINCREMENT makes SQLite
        // keep the id counter in sqlite_sequence, which the seed below writes into.
        db.execSQL("CREATE TABLE reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, days INTEGER NOT NULL DEFAULT 0, enabled INTEGER NOT NULL DEFAULT 1, type INTEGER NOT NULL DEFAULT 0)");
        // A workout stored without them gets type 3 and level 0. With the counter seeded at 100
        // below, the first workout inserted gets id 101.
        db.execSQL("CREATE TABLE my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, name TEXT, plan TEXT, total INTEGER NOT NULL DEFAULT 0, image TEXT, type INTEGER NOT NULL DEFAULT 3, level INTEGER NOT NULL DEFAULT 0)");
        // Own workouts' ids double as plan ids (progress keys, plan files); start them clear of the built-in plans.
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES (?, ?)", new Object[]{"my_workout", 100});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration: both tables are dropped and recreated empty, and onCreate seeds
        // the id counter again.
        db.execSQL("DROP TABLE IF EXISTS reminder");
        db.execSQL("DROP TABLE IF EXISTS my_workout");
        onCreate(db);
    }

    // ===== reminders =====

    public ArrayList<Reminder> getAllReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        // Null selection, grouping and columns return every row with all columns. Ordering by id
        // gives insertion order, because AUTOINCREMENT ids only grow.
        Cursor cursor = database.query("reminder", null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                Reminder reminder = new Reminder();
                // getColumnIndexOrThrow throws IllegalArgumentException for an absent column
                // instead of returning -1.
                reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                reminder.name = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                reminder.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                reminder.repeatDays = cursor.getInt(cursor.getColumnIndexOrThrow("days"));
                reminder.enabled = cursor.getInt(cursor.getColumnIndexOrThrow("enabled"));
                reminder.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                reminders.add(reminder);
            }
        } finally {
            // Closed in finally, so a row that fails to read still releases the cursor.
            cursor.close();
        }
        return reminders;
    }

    /**
     * Alias of getAllReminders; each call builds a new list.
     */
    public ArrayList<Reminder> getReminders() {
        return getAllReminders();
    }

    /** Stores a new reminder and returns its id. */
    public int addReminder(Reminder reminder) {
        // insert returns the new row id, or -1 on failure, cast to int. The reminder's own id
        // field is neither written nor updated.
        return (int) database.insert("reminder", null, values(reminder));
    }

    public int insertReminder(Reminder reminder) {
        return addReminder(reminder);
    }

    public void updateReminder(Reminder reminder) {
        // Rows are matched by reminder.id. An id with no stored row updates nothing and raises no
        // error.
        database.update("reminder", values(reminder), "id = ?", new String[]{String.valueOf(reminder.id)});
    }

    /** Switches a reminder on (1) or off (0). */
    public void updateStatus(int id, int enabled) {
        // Only the enabled column is written; time, days and type keep their stored values.
        ContentValues values = new ContentValues();
        values.put("enabled", enabled);
        database.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void updateReminderState(int id, int enabled) {
        updateStatus(id, enabled);
    }

    /**
     * The id is left out, so inserts get a fresh AUTOINCREMENT id and updates keep the row's
     * existing id.
     */
    private static ContentValues values(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("days", reminder.repeatDays);
        values.put("enabled", reminder.enabled);
        values.put("type", reminder.type);
        return values;
    }

    // ===== own workouts =====

    public ArrayList<WorkoutPlan> getAllWorkouts() {
        ArrayList<WorkoutPlan> workouts = new ArrayList<>();
        // Rows come back in id order, so user-built workouts start at 101 after the seeded
        // counter.
        Cursor cursor = database.query("my_workout", null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                WorkoutPlan plan = new WorkoutPlan();
                plan.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                plan.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // The plan column fills planFile.
                plan.planFile = cursor.getString(cursor.getColumnIndexOrThrow("plan"));
                plan.totalDays = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                plan.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                plan.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                plan.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
                workouts.add(plan);
            }
        } finally {
            cursor.close();
        }
        return workouts;
    }

    public ArrayList<WorkoutPlan> getWorkouts() {
        return getAllWorkouts();
    }
}
