/*
 * Runs one Room query, chosen by queryKind, and maps the cursor to history objects. Kinds 0 and 1
 * return a list with one DateWithItems per row, kind 2 returns only the first row's DateWithItems
 * or null, and every other kind returns a list of HistoryItem read column by column. The grouped
 * kinds work inside a transaction, in two passes over the cursor. The first pass builds a LongMap
 * from each date to an empty item list and hands it to the dao's setDates. The second pass builds
 * one DateWithItems per row, carrying the list from that map. The bound query is released when the
 * object is finalized.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase_Impl;

import model.DateWithItems;
import model.HistoryDate;
import model.HistoryItem;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import collection.LongMap;
import androidx.collection.internal.ContainerHelpersKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call returns Object because the result type depends on queryKind: an ArrayList of DateWithItems,
 * a single DateWithItems or null, or an ArrayList of HistoryItem.
 */
public final class HistoryQueryCallable implements Callable {

    /**
     * 0 and 1 give lists grouped by date, 2 gives the first grouped row, and any other value reads
     * HistoryItem rows.
     */
    public final int queryKind;
    public final FragmentHistoryBinding dao;
    /**
     * Arrives with its arguments already bound; this class only runs it, and releases it in
     * finalize.
     */
    public final RoomSQLiteQuery statement;

    public HistoryQueryCallable(FragmentHistoryBinding dao, RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0: {
                FragmentHistoryBinding dao = this.dao;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery query = this.statement;
                // The dao's database must be a HistoryDatabase_Impl; any other RoomDatabase throws
                // ClassCastException before the transaction starts.
                HistoryDatabase_Impl impl = (HistoryDatabase_Impl) db;
                // The transaction spans the query, the setDates call and the mapping, and it
                // commits only if the end of the inner try is reached.
                impl.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(impl, query, true, null);
                    try {
                        // Only the date column is looked up; getColumnIndexOrThrow throws if the
                        // result has no column of that name.
                        final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        // Keyed by date, with one list per key, so rows that share a date also
                        // share one list object.
                        final LongMap _collectionDateId = new LongMap();
                        while (_cursor.moveToNext()) {
                            // Rows with a NULL date add no key; the second pass gives them a fresh
                            // empty list instead.
                            final Long _tmpKey = _cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId);
                            if (_tmpKey != null) {
                                final long _item = _tmpKey;
                                // add an empty list for each date not yet in the map
                                if (_collectionDateId.garbage) {
                                    _collectionDateId.gc();
                                }
                                // gc first compacts pending removals, so that keys and size, read
                                // directly here, cover only live entries. A negative binarySearch
                                // result means the date is absent, so a repeated date keeps its
                                // first list.
                                if (ContainerHelpersKt.binarySearch(_collectionDateId.keys, _collectionDateId.size, _item) < 0) {
                                    _collectionDateId.put(_tmpKey, new ArrayList<HistoryItem>());
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop starts at row one;
                        // without it, moveToNext would return false at once.
                        _cursor.moveToPosition(-1);
                        // setDates gets the map before any list is read back, so whatever it puts
                        // into the lists is what each DateWithItems carries.
                        dao.setDates(_collectionDateId);
                        // Sized to the row count because each row yields exactly one entry,
                        // repeated dates included.
                        final ArrayList<DateWithItems> _result = new ArrayList<DateWithItems>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            HistoryDate _tmpDate;
                            final long _tmp;
                            if (!_cursor.isNull(_cursorIndexOfDateId)) {
                                _tmp = _cursor.getLong(_cursorIndexOfDateId);
                                // For example, a row with date 5 gives HistoryDate(5) together
                                // with the list stored under key 5.
                                _tmpDate = new HistoryDate(_tmp);
                            } else {
                                _tmpDate = null;
                            }
                            final ArrayList<HistoryItem> _tmpItemsCollection;
                            final Long _tmpKey_1;
                            _tmpKey_1 = (_cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId));
                            if (_tmpKey_1!=null) {
                                // The key was added in the first pass, so every row with this date
                                // receives the same list; the null default applies only when the
                                // key is missing.
                                _tmpItemsCollection=(ArrayList<HistoryItem>) _collectionDateId.get(_tmpKey_1, null);
                            } else {
                                // A NULL date gets an unshared empty list and a null HistoryDate.
                                _tmpItemsCollection=new ArrayList<HistoryItem>();
                            }
                            final DateWithItems _item_1 = new DateWithItems();
                            _item_1.date = _tmpDate;
                            _item_1.items = _tmpItemsCollection;
                            _result.add(_item_1);
                        }
                        // Reached only when mapping finished; any exception skips it, so
                        // endTransaction then ends the transaction without committing.
                        impl.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor closes before the transaction ends, because this finally sits
                        // inside the outer try.
                        _cursor.close();
                    }
                } finally {
                    impl.endTransaction();
                }
            }
            // Same steps as case 0; any difference in the result comes only from the query passed
            // in.
            case 1: {
                FragmentHistoryBinding dao = this.dao;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery query = this.statement;
                HistoryDatabase_Impl impl = (HistoryDatabase_Impl) db;
                impl.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(impl, query, true, null);
                    try {
                        final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final LongMap _collectionDateId = new LongMap();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey = _cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId);
                            if (_tmpKey != null) {
                                final long _item = _tmpKey;
                                // add an empty list for each date not yet in the map
                                if (_collectionDateId.garbage) {
                                    _collectionDateId.gc();
                                }
                                if (ContainerHelpersKt.binarySearch(_collectionDateId.keys, _collectionDateId.size, _item) < 0) {
                                    _collectionDateId.put(_tmpKey, new ArrayList<HistoryItem>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        dao.setDates(_collectionDateId);
                        final ArrayList<DateWithItems> _result = new ArrayList<DateWithItems>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            HistoryDate _tmpDate;
                            final long _tmp;
                            if (!_cursor.isNull(_cursorIndexOfDateId)) {
                                _tmp = _cursor.getLong(_cursorIndexOfDateId);
                                _tmpDate = new HistoryDate(_tmp);
                            } else {
                                _tmpDate = null;
                            }
                            final ArrayList<HistoryItem> _tmpItemsCollection;
                            final Long _tmpKey_1;
                            _tmpKey_1 = (_cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId));
                            if (_tmpKey_1!=null) {
                                _tmpItemsCollection=(ArrayList<HistoryItem>) _collectionDateId.get(_tmpKey_1, null);
                            } else {
                                _tmpItemsCollection=new ArrayList<HistoryItem>();
                            }
                            final DateWithItems _item_1 = new DateWithItems();
                            _item_1.date = _tmpDate;
                            _item_1.items = _tmpItemsCollection;
                            _result.add(_item_1);
                        }
                        impl.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    impl.endTransaction();
                }
            }
            // Builds the same date map as the list cases, then maps only the first row.
            case 2: {
                FragmentHistoryBinding dao = this.dao;
                RoomDatabase db = dao.database;
                RoomSQLiteQuery query = this.statement;
                HistoryDatabase_Impl impl = (HistoryDatabase_Impl) db;
                impl.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(impl, query, true, null);
                    try {
                        final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                        final LongMap _collectionDateId = new LongMap();
                        while (_cursor.moveToNext()) {
                            final Long _tmpKey = _cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId);
                            if (_tmpKey != null) {
                                final long _item = _tmpKey;
                                // add an empty list for each date not yet in the map
                                if (_collectionDateId.garbage) {
                                    _collectionDateId.gc();
                                }
                                if (ContainerHelpersKt.binarySearch(_collectionDateId.keys, _collectionDateId.size, _item) < 0) {
                                    _collectionDateId.put(_tmpKey, new ArrayList<HistoryItem>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // The map covers every row, even though only the first row is returned.
                        dao.setDates(_collectionDateId);
                        final DateWithItems _result;
                        // moveToFirst is false on an empty result, which yields null rather than
                        // an empty DateWithItems.
                        if (_cursor.moveToFirst()) {
                            HistoryDate _tmpDate;
                            final long _tmp;
                            if (!_cursor.isNull(_cursorIndexOfDateId)) {
                                _tmp = _cursor.getLong(_cursorIndexOfDateId);
                                _tmpDate = new HistoryDate(_tmp);
                            } else {
                                _tmpDate = null;
                            }
                            final ArrayList<HistoryItem> _tmpItemsCollection;
                            final Long _tmpKey_1;
                            _tmpKey_1 = (_cursor.isNull(_cursorIndexOfDateId) ? null : _cursor.getLong(_cursorIndexOfDateId));
                            if (_tmpKey_1!=null) {
                                _tmpItemsCollection=(ArrayList<HistoryItem>) _collectionDateId.get(_tmpKey_1, null);
                            } else {
                                _tmpItemsCollection=new ArrayList<HistoryItem>();
                            }
                            _result = new DateWithItems();
                            _result.date = _tmpDate;
                            _result.items = _tmpItemsCollection;
                        } else {
                            _result = null;
                        }
                        impl.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    impl.endTransaction();
                }
            }
            // Reads HistoryItem rows directly, with no transaction and no second pass.
            default: {
                FragmentHistoryBinding dao = this.dao;
                HistoryDatabase_Impl impl = (HistoryDatabase_Impl) dao.database;
                RoomSQLiteQuery query = this.statement;
                final Cursor _cursor = DBUtil.query(impl, query, false, null);
                try {
                    // All eleven column indexes are resolved before the loop, so a missing column
                    // throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDateId = CursorUtil.getColumnIndexOrThrow(_cursor, "dateId");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "passed");
                    final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    final int _cursorIndexOfDayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "day_index");
                    final ArrayList<HistoryItem> _result = new ArrayList<HistoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HistoryItem _item;
                        _item = new HistoryItem();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.id = _tmpId;
                        final long _tmpStartTime;
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                        _item.startTime = _tmpStartTime;
                        final long _tmpEndTime;
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                        _item.endTime = _tmpEndTime;
                        final String _tmpName;
                        // name and start are the only fields that keep SQL NULL as null; the
                        // others are read as primitives.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.name = _tmpName;
                        final int _tmpCalories;
                        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
                        _item.calories = _tmpCalories;
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _item.duration = _tmpDuration;
                        final long _tmpDateId;
                        _tmpDateId = _cursor.getLong(_cursorIndexOfDateId);
                        _item.dateId = _tmpDateId;
                        final String _tmpStart;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = _cursor.getString(_cursorIndexOfStart);
                        }
                        _item.start = _tmpStart;
                        final boolean _tmpPassed;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPassed);
                        // passed is stored as an integer, and any nonzero value reads as true, so
                        // 0 gives false and 1 gives true.
                        _tmpPassed = _tmp != 0;
                        _item.passed = _tmpPassed;
                        final int _tmpProgramId;
                        _tmpProgramId = _cursor.getInt(_cursorIndexOfProgramId);
                        _item.programId = _tmpProgramId;
                        final int _tmpDayIndex;
                        _tmpDayIndex = _cursor.getInt(_cursorIndexOfDayIndex);
                        _item.dayIndex = _tmpDayIndex;
                        _result.add(_item);
                    }
                    // An empty result gives an empty list, not null.
                    return _result;
                } finally {
                    // Closed even when a column lookup or a read throws.
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Every kind does the same thing. The query is released only when the garbage collector
        // finalizes this object, not when call returns, so it stays held until then.
        switch (this.queryKind) {
            case 0: {
                statement.release();
                break;
            }
            case 1: {
                statement.release();
                break;
            }
            case 2: {
                statement.release();
                break;
            }
            default: {
                statement.release();
                break;
            }
        }
    }
}
