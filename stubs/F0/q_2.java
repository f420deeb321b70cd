// Shim: F0.q_2 = androidx.room.RoomOpenHelper.Delegate (R8 names a createAllTables, b dropAllTables,
// c onCreate, d onOpen, e onPreMigrate, f onValidateSchema; the second constructor int is R8's merge id).
package F0;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import K0.c_2;

public abstract class q_2 extends RoomOpenHelper.Delegate {

    public q_2(int version, int mergeId) {
        super(version);
    }

    public abstract void a(c_2 db);

    public abstract void b(c_2 db);

    public abstract void c(c_2 db);

    public abstract void d(c_2 db);

    public abstract void e(c_2 db);

    public abstract r_2 f(c_2 db);

    @Override
    protected void createAllTables(SupportSQLiteDatabase db) {
        a(c_2.of(db));
    }

    @Override
    protected void dropAllTables(SupportSQLiteDatabase db) {
        b(c_2.of(db));
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase db) {
        c(c_2.of(db));
    }

    @Override
    protected void onOpen(SupportSQLiteDatabase db) {
        d(c_2.of(db));
    }

    @Override
    protected void onPreMigrate(SupportSQLiteDatabase db) {
        e(c_2.of(db));
    }

    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return f(c_2.of(db));
    }
}
