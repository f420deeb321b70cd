// Shim: F0.t_2 = androidx.room.RoomSQLiteQuery (R8 names: static d(argCount, sql) = acquire, i = bindLong).
package F0;

public class t_2 extends room.RoomSqlQuery {
    protected t_2(int argCount, String sql) {
        super(argCount, sql);
    }

    public static t_2 d(int argCount, String sql) {
        return new t_2(argCount, sql);
    }

    public void i(int index, long value) {
        bindLong(index, value);
    }
}
