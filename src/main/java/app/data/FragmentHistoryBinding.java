/*
 * Holds either the history database or a root plus five views whose meaning depends on kind.
 * setDates runs batched IN queries over the keys of a LongMap the caller builds. readItem turns
 * each returned row into a HistoryItem, which goes into the list stored under that row's date. The
 * map is filled in place and nothing is returned.
 */
package app.data;

import android.database.Cursor;

import androidx.room.util.StringUtil;

import java.util.ArrayList;

import collection.LongMap;
import model.HistoryItem;
import androidx.room.util.DBUtil;
import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * A class with several roles. Built with a database it is the DAO base of HistoryDatabase (see
 * history.HistoryDao); built with views and a kind it holds the views of fragment_history (kind 5)
 * or activity_lock_screen (kind 4).
 */
public class FragmentHistoryBinding {
    // DAO role: the HistoryDatabase.
    public BaseRoomDatabase database;

    // Binding roles.
    public final int kind;
    public Object root, adView, calendarView, progressBar, recyclerView, emptyText;
    public Object buttonUnlock, splash, lockNotifyLayout, timeText, dateText;

    public FragmentHistoryBinding(BaseRoomDatabase database) {
        this.kind = 0;
        this.database = database;
    }

    /**
     * Kind 4 files a to e as the lock screen views; any other kind files them, in the same order,
     * as the history screen's views.
     */
    public FragmentHistoryBinding(Object root, Object a, Object b, Object c, Object d, Object e, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 4) {
            this.buttonUnlock = a;
            this.splash = b;
            this.lockNotifyLayout = c;
            this.timeText = d;
            this.dateText = e;
        } else {
            this.adView = a;
            this.calendarView = b;
            this.progressBar = c;
            this.recyclerView = d;
            this.emptyText = e;
        }
    }

    /**
     * Fills the item list of every date key in dates with the HistoryItem rows whose dateId is
     * that date (the relation of DateWithItems).
     */
    public void setDates(LongMap dates) {
        if (dates.isEmpty()) {
            return;
        }
        int total = dates.size();
        // SQLite caps the bound parameters per statement, so keys go in batches of at most
        // MAX_BIND_PARAMETER_CNT; with a cap of 999, 2,500 keys run three queries of 999, 999 and
        // 502 placeholders.
        for (int start = 0; start < total; start += androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            int count = Math.min(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT, total - start);
            StringBuilder sql = StringUtil.newStringBuilder();
            sql.append("SELECT `id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index` FROM `HistoryItem` WHERE `dateId` IN (");
            StringUtil.appendPlaceholders(sql, count);
            sql.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), count);
            for (int i = 0; i < count; i++) {
                // Bind indexes start at 1, and placeholder i takes the key at position start + i.
                query.bindLong(i + 1, dates.keyAt(start + i));
            }
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                int dateIdIndex = cursor.getColumnIndexOrThrow("dateId");
                while (cursor.moveToNext()) {
                    // A row with no date is skipped, and so is a row whose date has no list in the
                    // map.
                    if (cursor.isNull(dateIdIndex)) {
                        continue;
                    }
                    // Each value must be an ArrayList of HistoryItem; rows are appended, so items
                    // already in a list stay there.
                    ArrayList<HistoryItem> items = (ArrayList<HistoryItem>) dates.get(cursor.getLong(dateIdIndex));
                    if (items != null) {
                        items.add(readItem(cursor));
                    }
                }
            } finally {
                // The finally block closes the cursor and releases the query even when a column
                // lookup throws.
                cursor.close();
                query.release();
            }
        }
    }

    /**
     * Columns are found by name, so the SELECT order does not matter, but a missing column throws;
     * name and start keep NULL as null, and passed is true for any nonzero value.
     */
    static HistoryItem readItem(Cursor c) {
        HistoryItem item = new HistoryItem();
        item.id = c.getInt(c.getColumnIndexOrThrow("id"));
        item.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
        item.endTime = c.getLong(c.getColumnIndexOrThrow("end_time"));
        int name = c.getColumnIndexOrThrow("name");
        item.name = c.isNull(name) ? null : c.getString(name);
        item.calories = c.getInt(c.getColumnIndexOrThrow("calories"));
        item.duration = c.getInt(c.getColumnIndexOrThrow("duration"));
        item.dateId = c.getLong(c.getColumnIndexOrThrow("dateId"));
        int start = c.getColumnIndexOrThrow("start");
        item.start = c.isNull(start) ? null : c.getString(start);
        item.passed = c.getInt(c.getColumnIndexOrThrow("passed")) != 0;
        item.programId = c.getInt(c.getColumnIndexOrThrow("program_id"));
        item.dayIndex = c.getInt(c.getColumnIndexOrThrow("day_index"));
        return item;
    }
}
