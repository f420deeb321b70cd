// Stand-in name: database.RoomSqlQuery = androidx.room.RoomSQLiteQuery (obtain = acquire(argCount, sql)).
package database;

public class RoomSqlQuery extends room.RoomSqlQuery {
    protected RoomSqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static RoomSqlQuery obtain(int argCount, String sql) {
        return new RoomSqlQuery(argCount, sql);
    }
}
