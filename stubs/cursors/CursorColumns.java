// Stand-in name: cursors.CursorColumns = androidx.room.util.CursorUtil (columnIndex = getColumnIndexOrThrow).
package cursors;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorColumns {

    private CursorColumns() {
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
