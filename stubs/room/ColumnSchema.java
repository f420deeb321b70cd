// Shim: room.ColumnSchema = androidx.room.util.TableInfo.Column; its constructor takes
// (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull).
package room;

import androidx.room.util.TableInfo;

public final class ColumnSchema {
    public final TableInfo.Column column;

    public ColumnSchema(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColumnSchema && column.equals(((ColumnSchema) o).column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
