/*
 * Process-wide singleton over db.DatabaseHelper. getInstance is synchronized and builds a new
 * helper only when none exists or the application context has changed.
 */
package database;

import android.content.Context;

/** The process-wide reminder and own-workout store (see db.DatabaseHelper). */
public class DatabaseHelper extends db.DatabaseHelper {
    private static DatabaseHelper instance;
    private static Context instanceContext;

    private DatabaseHelper(Context context) {
        super(context);
    }

    /** The shared instance for the application of context. */
    public static synchronized DatabaseHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        // The check uses the application context, so activities that pass themselves all get the
        // same helper. The first call opens the database through the constructor.
        if (instance == null || instanceContext != application) {
            instance = new DatabaseHelper(application);
            instanceContext = application;
        }
        return instance;
    }
}
