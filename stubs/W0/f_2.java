// Shim: W0.f_2 = androidx.room.RoomDatabase.Callback; static a(db) is the callbacks' onOpen, which
// R8 made static. The app's callbacks keep RoomDatabase.Callback's onOpen, which leaves the db as is.
package W0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class f_2 extends RoomDatabase.Callback {

    public static void a(SupportSQLiteDatabase db) {
        new f_2().onOpen(db);
    }
}
