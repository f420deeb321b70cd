// Shim: S1.i_2 = androidx.room.util.DBUtil (R8 name d = dropFtsSyncTriggers).
package S1;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class i_2 {

    private i_2() {
    }

    public static void d(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
