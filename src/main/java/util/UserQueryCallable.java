/*
 * Runs a Room query and maps each row to a UserObject carrying its date, weight and height.
 */
package util;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.FoodSearchBinding;
import model.UserObject;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

/** The query of the user DAO (kind 6: every UserObject row). Releases the query when collected. */
public final class UserQueryCallable implements Callable<List<UserObject>> {
    public final FoodSearchBinding dao;
    public final int kind;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(FoodSearchBinding dao, int kind, RoomSQLiteQuery query) {
        this.dao = dao;
        this.kind = kind;
        this.query = query;
    }

    @Override
    public List<UserObject> call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Column indexes are looked up once, before the loop, and a missing column throws
            // IllegalArgumentException before any row is read.
            int date = cursor.getColumnIndexOrThrow("date");
            int weight = cursor.getColumnIndexOrThrow("weight");
            int height = cursor.getColumnIndexOrThrow("height");
            // The list is sized from the row count so it does not grow while filling, and an empty
            // result gives an empty list, not null.
            List<UserObject> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserObject user = new UserObject();
                user.date = cursor.getLong(date);
                user.weight = cursor.getFloat(weight);
                user.height = cursor.getFloat(height);
                result.add(user);
            }
            return result;
        } finally {
            // Runs even when reading a row throws, so the cursor is always closed.
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        // The query is not released after each call, so call can run more than once with the same
        // query.
        query.release();
    }
}
