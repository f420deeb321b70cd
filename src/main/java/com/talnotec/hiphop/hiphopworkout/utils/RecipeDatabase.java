/*
 * Room database of the food diary, whose only logic of its own is seeding. seedFoods reads a JSON
 * list of foods from the assets and writes each one into the Food table with raw SQL.
 * RecipeDatabase_Impl calls it from onCreate, so it works on the SupportSQLiteDatabase it is
 * handed rather than through recipeDao, and all writes later go to databaseExecutor.
 */
package com.talnotec.hiphop.hiphopworkout.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.FoodDao;
import app.food.FoodItem;
import app.model.DayTotals;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;
import room.BaseRoomDatabase;
import model.FoodListConverter;

/**
 * The food diary database "recipe_database": logged meals, foods, day totals and favourite meals.
 * MealLogViewModel builds the single instance; writes run on the shared executor. When the file is
 * created, RecipeDatabase_Impl fills the Food table with the food list of the assets (seedFoods).
 */
@Database(entities = {MealRecord.class, FoodItem.class, DayTotals.class, FavoriteMealRecord.class}, version = 2, exportSchema = false)
@TypeConverters(FoodListConverter.class)
public abstract class RecipeDatabase extends BaseRoomDatabase {
    // Volatile so a thread that reads it sees the database once another thread has assigned it.
    public static volatile RecipeDatabase instance;
    public static final RoomDatabase.Callback callback = new RoomDatabase.Callback() { };
    // A pool of four worker threads for food diary writes, kept apart from the history database's
    // executor.
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(4);


    public abstract FoodDao recipeDao();

    /** Fills the Food table with the foods of assets/food/foods.json; runs once, when the database is created. */
    static void seedFoods(Context context, SupportSQLiteDatabase db) {
        // The charset is set to UTF-8 instead of the platform default. Try-with-resources closes
        // the asset stream even when parsing throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("food/foods.json"), StandardCharsets.UTF_8)) {
            // The TypeToken keeps the List<FoodItem> element type; without it, type erasure would
            // make Gson fill the list with generic maps instead of FoodItem objects.
            List<FoodItem> foods = new Gson().fromJson(reader, new TypeToken<List<FoodItem>>() { }.getType());
            for (FoodItem food : foods) {
                // INSERT OR REPLACE lets a repeated id in the file overwrite the earlier row
                // instead of aborting the seed. Ingredients go into servings as the
                // FoodListConverter string, isFavorite becomes 1 or 0, and servingSize and
                // unitIndex fill the scale and defaultServingIndex columns.
                db.execSQL("INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{FoodListConverter.fromList(food.ingredients), food.isFavorite ? 1 : 0, food.servingSize, food.unitIndex,
                                food.name, food.url, food.type, food.id, food.description, food.brandName});
            }
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that propagates out of
            // onCreate, so opening the database fails.
            throw new IllegalStateException("food/foods.json", e);
        }
    }
}
