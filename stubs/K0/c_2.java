// Shim: K0.c_2 = androidx.sqlite.db.SupportSQLiteDatabase (R8 name h = execSQL).
package K0;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public interface c_2 extends SupportSQLiteDatabase {

    default void h(String sql) {
        execSQL(sql);
    }

    /** Views a database Room hands over as c_2; every call goes to db, h to its execSQL. */
    static c_2 of(SupportSQLiteDatabase db) {
        if (db instanceof c_2) {
            return (c_2) db;
        }
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("h") && method.getDeclaringClass() == c_2.class) {
                db.execSQL((String) args[0]);
                return null;
            }
            try {
                return method.invoke(db, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return (c_2) Proxy.newProxyInstance(c_2.class.getClassLoader(), new Class<?>[]{c_2.class}, handler);
    }
}
