/*
 * Room DAO over workout days and workouts. Reads return LiveData that the database's invalidation
 * tracker reruns when the listed tables change, with HistoryQueryCallable building each result.
 * Writes compile a statement, bind the fields and run it in a transaction. deleteAll empties both
 * tables through two shared cleanup statements, and saveItem picks a plain insert or an
 * insert-or-replace depending on whether the item already has an id.
 */
package history;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.FragmentHistoryBinding;
import app.data.HistoryCleanupStatement;
import app.data.HistoryQueryCallable;
import androidx.lifecycle.LiveData;
import model.HistoryDate;
import model.HistoryItem;
import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** DAO of HistoryDatabase (HistoryItem, HistoryDate); its queries run through HistoryQueryCallable. */
public class HistoryDao extends FragmentHistoryBinding {
    private final HistoryCleanupStatement deleteItems;
    private final HistoryCleanupStatement deleteDates;

    public HistoryDao(BaseRoomDatabase database) {
        super(database);
        // Built once and reused; clear acquires and releases them on each call.
        this.deleteItems = new HistoryCleanupStatement(database, 0);
        this.deleteDates = new HistoryCleanupStatement(database, 1);
    }

    /** Days from start to end (days since the epoch, both included) with their workouts. */
    public LiveData getByDayRange(long start, long end) {
        // The range is inclusive at both ends: start 19000 and end 19006 cover seven days.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date >= ? AND date <= ?", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        // Reruns when either table changes; the true flag makes Room run the query inside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"HistoryItem", "HistoryDate"}, true, new HistoryQueryCallable(this, query, 1));
    }

    public LiveData getAllItems() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem", 0);
        // Watches only HistoryItem and runs outside a transaction. The query takes no arguments.
        return database.getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(this, query, 3));
    }

    public void insertDate(HistoryDate date) {
        // OR IGNORE skips a row that conflicts with a table constraint instead of throwing, so the
        // call does not fail on such a conflict.
        SupportSQLiteStatement statement = database.compileStatement("INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)");
        statement.bindLong(1, date.days);
        database.beginTransaction();
        try {
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            close(statement);
        }
    }

    /** Inserts a new workout (and keeps its new id) or replaces the stored one with the same id. */
    public void saveItem(HistoryItem item) {
        String columns = "`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`";
        // An id of 0 means the item is not stored yet: the insert leaves id out and SQLite assigns
        // one. Any other id binds an 11th argument, which replaces the row with that id or inserts
        // it if none exists.
        SupportSQLiteStatement statement = item.id == 0
                ? database.compileStatement("INSERT INTO `HistoryItem` (" + columns + ") VALUES (?,?,?,?,?,?,?,?,?,?)")
                : database.compileStatement("INSERT OR REPLACE INTO `HistoryItem` (" + columns + ",`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)");
        statement.bindLong(1, item.startTime);
        statement.bindLong(2, item.endTime);
        // Nullable text columns bind NULL explicitly, because bindString rejects null.
        if (item.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.name);
        }
        statement.bindLong(4, item.calories);
        statement.bindLong(5, item.duration);
        statement.bindLong(6, item.dateId);
        if (item.start == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.start);
        }
        // The boolean is stored as 1 or 0.
        statement.bindLong(8, item.passed ? 1 : 0);
        statement.bindLong(9, item.programId);
        statement.bindLong(10, item.dayIndex);
        if (item.id != 0) {
            statement.bindLong(11, item.id);
        }
        long rowId;
        database.beginTransaction();
        try {
            rowId = statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            close(statement);
        }
        // Only a new item gets its id written back. executeInsert returns -1 on failure, so the id
        // then stays 0; a rowId of 42 sets item.id to 42.
        if (item.id == 0 && rowId > 0) {
            item.id = (int) rowId;
        }
    }

    /**
     * Closing a SupportSQLiteStatement declares IOException because the statement is Closeable.
     * This helper keeps its callers free of that checked exception.
     */
    private static void close(SupportSQLiteStatement statement) {
        try {
            statement.close();
        } catch (java.io.IOException ignored) {
            // closing a compiled statement does not fail
        }
    }

    /**
     * Borrows the shared statement and hands it back in finally, even when the delete throws, so
     * the next call can reuse it.
     */
    private static void clear(HistoryCleanupStatement shared) {
        SupportSQLiteStatement statement = shared.acquire();
        try {
            statement.executeUpdateDelete();
        } finally {
            shared.release(statement);
        }
    }

    /**
     * Both deletes share one transaction, so either both tables are emptied or, on failure,
     * neither is.
     */
    public void deleteAll() {
        database.beginTransaction();
        try {
            clear(deleteItems);
            clear(deleteDates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
