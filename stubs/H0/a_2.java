// Shim: H0.a_2 = androidx.room.util.TableInfo.Column; R8 permuted the constructor to
// (primaryKeyPosition, createdFrom, name, type, defaultValue, notNull).
package H0;

import androidx.room.util.TableInfo;

public final class a_2 {
    public final TableInfo.Column column;

    public a_2(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && column.equals(((a_2) o).column);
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
