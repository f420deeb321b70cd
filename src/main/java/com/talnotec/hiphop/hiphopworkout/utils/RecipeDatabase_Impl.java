/*
 * Concrete Room database behind RecipeDatabase. createOpenHelper wraps the schema delegate in a
 * RoomOpenHelper whose onCreate also seeds the Food table. The invalidation tracker lists the four
 * tables that LiveData queries watch, and recipeDao lazily builds one shared FoodDao.
 * clearAllTables empties every table in a single transaction, then checkpoints and compacts the
 * file.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.data.DatabaseOpenDelegate;
import app.data.FoodDao;

/** Room implementation of RecipeDatabase; its schema lives in DatabaseOpenDelegate (variant 1). */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    public static int initMarker;
    private volatile FoodDao _foodDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new DatabaseOpenDelegate(this), "03ee0ebe6c86c93af441f35790f4f328", "03ee0ebe6c86c93af441f35790f4f328") {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
                // Runs after super.onCreate, so the Food table exists before the seed inserts into
                // it. onCreate fires only when the file is first created, so the seed does not
                // repeat on later opens.
                seedFoods(configuration.context, db);
            }
        };
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // A write to any of these four tables reruns the LiveData queries that name it.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Meal", "Food", "DayMeal", "MealFavorite");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `Meal`");
            // Food is emptied too, including the seeded foods. They come back only if the file is
            // created again, because seedFoods runs only from onCreate.
            db.execSQL("DELETE FROM `Food`");
            db.execSQL("DELETE FROM `DayMeal`");
            db.execSQL("DELETE FROM `MealFavorite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, so the deletes are committed before the checkpoint.
            // VACUUM is skipped while an outer transaction is still open, because SQLite rejects
            // it there.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FoodDao recipeDao() {
        // Double-checked lazy creation: once the DAO is built, the volatile read avoids taking the
        // lock, and the lock on this guarantees one FoodDao per database.
        if (_foodDao != null) {
            return _foodDao;
        }
        synchronized (this) {
            if (_foodDao == null) {
                _foodDao = new FoodDao(this);
            }
            return _foodDao;
        }
    }
}
