// Shim: room.IndexSchema = androidx.room.util.TableInfo.Index (non-unique index: no unique flag).
package room;

import androidx.room.util.TableInfo;

import java.util.List;

public final class IndexSchema {
    public final TableInfo.Index index;

    public IndexSchema(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }
}
