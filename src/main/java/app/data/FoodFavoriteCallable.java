/*
 * Runs one prepared query and maps its cursor to the shape kind selects. call never releases the
 * query, so the same callable can run it again. Kind 6 alone reads inside a transaction, because
 * it issues a second query for that day's meals and both reads must see the same data. Every
 * cursor is closed in a finally block, whatever the outcome.
 */
package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.DayMeals;
import app.model.DayTotals;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * The queries of FoodDao. kind picks the result shape: 0 meals of a date, 1 isFavorite of a food,
 * 2 one food or null, 3/4/7 food lists, 5 all days, 6 one day with its meals, 8 one day or null,
 * 9 favourite meals. The query is released when the callable is collected.
 */
public final class FoodFavoriteCallable implements Callable<Object> {
    public final FoodDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public FoodFavoriteCallable(FoodDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        RoomDatabase db = dao.database;
        if (kind == 6) {
            db.beginTransaction();
            try {
                DayMeals result = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Only the first row is used, and its date drives the meal lookup; no row
                    // leaves the result null.
                    if (cursor.moveToFirst()) {
                        result = new DayMeals();
                        result.day = FoodDao.readDay(cursor);
                        result.meals = mealsOf(db, result.day.date);
                    }
                } finally {
                    cursor.close();
                }
                // Marked successful only after the cursor is read; if an exception is thrown
                // first, endTransaction rolls back.
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        }
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            switch (kind) {
                case 0: {
                    // getCount sizes the list in advance; moveToNext from the start position
                    // visits every row, and an empty result gives an empty list, never null.
                    List<Object> meals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        meals.add(FoodDao.readMeal(cursor));
                    }
                    return meals;
                }
                case 1:
                    // Reads column 0 as 0 or 1. No row gives null instead of false, so a missing
                    // food can be told apart from one that is not a favourite.
                    return cursor.moveToFirst() ? (Object) (cursor.getInt(0) != 0) : null;
                case 2:
                    return cursor.moveToFirst() ? FoodDao.readFood(cursor) : null;
                case 5: {
                    List<DayTotals> days = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        days.add(FoodDao.readDay(cursor));
                    }
                    return days;
                }
                case 8:
                    return cursor.moveToFirst() ? FoodDao.readDay(cursor) : null;
                case 9: {
                    List<Object> favorites = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        favorites.add(FoodDao.readFavorite(cursor));
                    }
                    return favorites;
                }
                // Kinds 3, 4 and 7, and any kind not listed, read food rows.
                default: {
                    List<Object> foods = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        foods.add(FoodDao.readFood(cursor));
                    }
                    return foods;
                }
            }
        } finally {
            cursor.close();
        }
    }

    private static ArrayList<app.model.MealRecord> mealsOf(RoomDatabase db, long date) {
        // A fresh query is acquired for each call with one argument slot, and released in finally
        // so it returns to Room's pool even on error.
        RoomSQLiteQuery meals = RoomSQLiteQuery.acquire("SELECT * FROM `Meal` WHERE `date` = ?", 1);
        meals.bindLong(1, date);
        Cursor cursor = DBUtil.query(db, meals, false, null);
        try {
            ArrayList<app.model.MealRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(FoodDao.readMeal(cursor));
            }
            return result;
        } finally {
            cursor.close();
            meals.release();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
