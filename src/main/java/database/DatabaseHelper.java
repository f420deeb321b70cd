package database;

import android.content.Context;

/** The process-wide reminder and own-workout store (see db.DatabaseHelper). */
public class DatabaseHelper extends db.DatabaseHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }
}
