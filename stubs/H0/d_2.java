// Shim: H0.d_2 = androidx.room.util.TableInfo.Index (non-unique index; R8 dropped the unique flag).
package H0;

import androidx.room.util.TableInfo;

import java.util.List;

public final class d_2 {
    public final TableInfo.Index index;

    public d_2(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }
}
