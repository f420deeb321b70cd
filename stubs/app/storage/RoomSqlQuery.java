// Stand-in name: app.storage.RoomSqlQuery = androidx.room.RoomSQLiteQuery (acquire(argCount, sql)).
package app.storage;

public class RoomSqlQuery extends room.RoomSqlQuery {
    protected RoomSqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static RoomSqlQuery acquire(int argCount, String sql) {
        return new RoomSqlQuery(argCount, sql);
    }
}
