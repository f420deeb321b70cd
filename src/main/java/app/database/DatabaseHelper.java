package app.database;

import android.content.Context;

/** The reminder store under the name the first-setup listener uses; same instance as database.DatabaseHelper. */
public final class DatabaseHelper {

    private DatabaseHelper() {
    }

    public static database.DatabaseHelper getInstance(Context context) {
        return database.DatabaseHelper.getInstance(context);
    }
}
