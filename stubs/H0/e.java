// Shim: H0.e = androidx.room.util.TableInfo (static a = read); holds the real TableInfo.
package H0;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class e {
    public final TableInfo info;

    public e(String name, Map columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Object entry : columns.entrySet()) {
            Map.Entry<?, ?> column = (Map.Entry<?, ?>) entry;
            realColumns.put((String) column.getKey(), ((a_2) column.getValue()).column);
        }
        Set<TableInfo.ForeignKey> realKeys = new HashSet<>();
        for (Object key : foreignKeys) {
            realKeys.add(((b_2) key).foreignKey);
        }
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (Object index : indices) {
            realIndices.add(((d_2) index).index);
        }
        this.info = new TableInfo(name, realColumns, realKeys, realIndices);
    }

    private e(TableInfo info) {
        this.info = info;
    }

    public static e a(SupportSQLiteDatabase db, String tableName) {
        return new e(TableInfo.read(db, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e && info.equals(((e) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
