// Stand-in name: sqlite.SqliteStatement = androidx.sqlite.db.SupportSQLiteStatement.
package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface SqliteStatement extends SupportSQLiteStatement {

    /** The statement itself when it already is one, else a view that forwards every call to it. */
    static SqliteStatement of(SupportSQLiteStatement statement) {
        return statement instanceof SqliteStatement ? (SqliteStatement) statement : new Forwarding(statement);
    }

    final class Forwarding implements SqliteStatement {
        public final SupportSQLiteStatement statement;

        Forwarding(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void execute() { statement.execute(); }
        @Override public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
        @Override public long executeInsert() { return statement.executeInsert(); }
        @Override public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
        @Override public String simpleQueryForString() { return statement.simpleQueryForString(); }
        @Override public void bindNull(int index) { statement.bindNull(index); }
        @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
        @Override public void bindString(int index, String value) { statement.bindString(index, value); }
        @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
        @Override public void clearBindings() { statement.clearBindings(); }
        @Override public void close() throws java.io.IOException { statement.close(); }
    }
}
