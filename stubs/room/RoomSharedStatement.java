// Stand-in name: room.RoomSharedStatement = androidx.room.SharedSQLiteStatement (acquire typed as
// sqlite.SqliteStatement).
package room;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import sqlite.SqliteStatement;

public abstract class RoomSharedStatement extends SharedSQLiteStatement {

    public RoomSharedStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public SqliteStatement acquire() {
        return SqliteStatement.of(super.acquire());
    }

    @Override
    public void release(SupportSQLiteStatement statement) {
        super.release(statement instanceof SqliteStatement.Forwarding ? ((SqliteStatement.Forwarding) statement).statement : statement);
    }
}
