// Stand-in name: room.RoomEntityAdapter = androidx.room.EntityDeletionOrUpdateAdapter (bind typed
// with sqlite.SqliteStatement).
package room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

public abstract class RoomEntityAdapter extends EntityDeletionOrUpdateAdapter<Object> {

    public RoomEntityAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    public abstract void bind(SqliteStatement statement, Object entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, Object entity) {
        bind(SqliteStatement.of(statement), entity);
    }
}
