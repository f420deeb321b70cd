package com.talnotec.hiphop.hiphopworkout.utils;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.FoodDao;
import app.food.FoodItem;
import app.model.DayTotals;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;
import app.storage.DatabaseCore;
import model.FoodListConverter;

/**
 * The food diary database "recipe_database": logged meals, foods, day totals and favourite meals.
 * MealLogViewModel builds the single instance; writes run on the shared executor.
 */
@Database(entities = {MealRecord.class, FoodItem.class, DayTotals.class, FavoriteMealRecord.class}, version = 2, exportSchema = false)
@TypeConverters(FoodListConverter.class)
public abstract class RecipeDatabase extends DatabaseCore {
    public static volatile RecipeDatabase instance;
    public static final RoomDatabase.Callback callback = new W0.f_2();
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(4);
    // Callers reach the same write executor under these names too.
    public static final ExecutorService executor = databaseExecutor;
    public static final ExecutorService m = databaseExecutor;

    public abstract FoodDao recipeDao();
}
