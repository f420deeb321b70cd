/*
 * Reads and writes the nutrition tables through Room. Inserts compile a fresh statement on each
 * call. The favourite and day-total updates reuse a shared statement that is acquired and released
 * around each run. Deletes and the favourite update pass the whole entity to HistoryWriteStatement
 * inside a transaction. The bind helper binds positionally: Doubles as REAL, other Numbers as
 * INTEGER, null as NULL, and anything else as its string. The static readers map a cursor row to a
 * model object by column name for FoodFavoriteCallable.
 */
package app.data;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import app.food.FoodItem;
import app.model.DayTotals;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;
import model.FoodListConverter;
import androidx.room.RoomDatabase;

/**
 * DAO of RecipeDatabase (Meal, Food, DayMeal, MealFavorite). Callers run its queries through
 * FoodFavoriteCallable and its statements through the tasks of this package.
 *
 * The food screen's view binding shares this class: the second constructor holds the views
 * of activity_food (FoodActivity.binding).
 */
public class FoodDao {
    // DAO role: the RecipeDatabase.
    public RoomDatabase database;
    public HistoryCleanupStatement cleanupStatement;
    private HistoryCleanupStatement favoriteStatement;
    private HistoryCleanupStatement dayTotalsStatement;
    private HistoryWriteStatement foodDeletion;
    private HistoryWriteStatement favoriteDeletion;
    private HistoryWriteStatement favoriteUpdate;

    // Binding role (activity_food).
    public Object root, macroBar, chart, progressBar, foodList, mealList;
    public Object actionText, calorieText, carbsText, dateText, fatText, proteinText;

    public FoodDao(RoomDatabase db) {
        this.database = db;
        // favoriteStatement serves setFavorite and dayTotalsStatement serves updateDayTotals; each
        // is created once and reused on every call.
        this.favoriteStatement = new HistoryCleanupStatement(db, 2);
        this.cleanupStatement = new HistoryCleanupStatement(db, 3);
        this.dayTotalsStatement = new HistoryCleanupStatement(db, 4);
        // These three take the whole entity, so the binding of its fields happens inside
        // HistoryWriteStatement.
        this.foodDeletion = new HistoryWriteStatement(db, 2);
        this.favoriteDeletion = new HistoryWriteStatement(db, 4);
        this.favoriteUpdate = new HistoryWriteStatement(db, 6);
    }

    /** Views of activity_food; the six labels come in the order of their ids. */
    public FoodDao(Object root, Object macroBar, Object chart, Object progressBar, Object foodList, Object mealList,
                   Object actionText, Object calorieText, Object carbsText, Object dateText, Object fatText, Object proteinText) {
        this.root = root;
        this.macroBar = macroBar;
        this.chart = chart;
        this.progressBar = progressBar;
        this.foodList = foodList;
        this.mealList = mealList;
        this.actionText = actionText;
        this.calorieText = calorieText;
        this.carbsText = carbsText;
        this.dateText = dateText;
        this.fatText = fatText;
        this.proteinText = proteinText;
    }

    public void insertFood(FoodItem food) {
        // Example: a favourite food with servingSize 1.5 and unitIndex 2 binds isFavorite as
        // INTEGER 1, scale as REAL 1.5 and defaultServingIndex as INTEGER 2. The cast to double is
        // what sends scale to bindDouble. A null id binds NULL.
        execute("INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)",
                FoodListConverter.fromList(food.ingredients), food.isFavorite ? 1L : 0L, (double) food.servingSize, (long) food.unitIndex,
                food.name, food.url, food.type, food.id, food.description, food.brandName);
    }

    public void deleteFood(FoodItem food) {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        database.beginTransaction();
        try {
            foodDeletion.handle(food);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void setFavorite(long id, boolean favorite) {
        // The order matches the statement's placeholders: the flag first, the id second.
        runShared(favoriteStatement, favorite ? 1L : 0L, id);
    }

    public void insertMeal(MealRecord meal) {
        // The casts of mealType to long and energy to double pick INTEGER and REAL binding; date
        // is bound as a Long and time as text.
        execute("INSERT OR REPLACE INTO `Meal` (`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) VALUES (?,?,?,?,?,?,?)",
                meal.date, (long) meal.mealType, FoodListConverter.fromList(meal.foods), meal.time, (double) meal.energy,
                meal.descriptions, meal.isReminder ? 1L : 0L);
    }

    public void insertFavorite(FavoriteMealRecord favorite) {
        // energy is cast to double so it binds as REAL; the converted food list goes through
        // bind's rules like any other value.
        execute("INSERT OR REPLACE INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)",
                favorite.name, favorite.descriptions, (double) favorite.energy, FoodListConverter.fromList(favorite.foodList));
    }

    public void updateFavorite(FavoriteMealRecord favorite) {
        database.beginTransaction();
        try {
            favoriteUpdate.handle(favorite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteFavorite(FavoriteMealRecord favorite) {
        database.beginTransaction();
        try {
            favoriteDeletion.handle(favorite);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Adds a DayMeal row for each day that has none yet; existing totals stay. */
    public void insertDays(List<DayTotals> days) {
        // One outer transaction wraps every row, and execute's own begin and end nest inside it.
        // The rows commit together, or none do if one insert throws.
        database.beginTransaction();
        try {
            for (DayTotals day : days) {
                // Example: carbs 200, protein 80, calories 1800 and fat 60 bind as 200, 80, 1800,
                // 60 into day_carbon, day_protein, day_energy, day_fat. The arguments follow the
                // column list, not the field order.
                execute("INSERT OR IGNORE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        day.date, (double) day.carbs, (double) day.protein, (double) day.calories, (double) day.fat, (double) day.fiber,
                        (double) day.potassium, (double) day.vitaminA, (double) day.vitaminC, (double) day.calcium, (double) day.iron,
                        (double) day.saturatedFat, (double) day.sodium);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Sets the twelve totals of one day, in the column order of the update statement. */
    public void updateDayTotals(float carbon, float protein, float fat, float energy, float fiber, float potassium,
                                float vitaminA, float vitaminC, float calcium, float iron, float saturatedFat, float sodium, long date) {
        // Energy comes fourth here, after fat, while insertDays puts it before fat. Callers must
        // pass values in this parameter order.
        runShared(dayTotalsStatement, (double) carbon, (double) protein, (double) fat, (double) energy, (double) fiber,
                (double) potassium, (double) vitaminA, (double) vitaminC, (double) calcium, (double) iron,
                (double) saturatedFat, (double) sodium, date);
    }

    private void execute(String sql, Object... args) {
        // Checked before compiling, so a call on the main thread fails without touching the
        // database.
        database.assertNotMainThread();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        bind(statement, args);
        // Writes run in a Room transaction so the live queries on these tables refresh after it.
        database.beginTransaction();
        try {
            // Used for both OR REPLACE and OR IGNORE inserts; the returned row id is discarded.
            statement.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (java.io.IOException ignored) {
                // closing a compiled statement does not fail
            }
        }
    }

    private void runShared(HistoryCleanupStatement shared, Object... args) {
        database.assertNotMainThread();
        // The release in finally returns the shared statement even when the update throws, so the
        // next caller can reuse it.
        SupportSQLiteStatement statement = shared.acquire();
        bind(statement, args);
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so an update that matches no row passes
            // silently.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    private static void bind(SupportSQLiteStatement statement, Object[] args) {
        // Placeholders are 1-based. Example: setFavorite(5, true) passes {1L, 5L}, which gives
        // bindLong(1, 1) then bindLong(2, 5).
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof Double) {
                statement.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof Number) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                // Strings and any other object bind as text through toString.
                statement.bindString(i + 1, arg.toString());
            }
        }
    }

    // Row readers shared by FoodFavoriteCallable.

    static FoodItem readFood(Cursor c) {
        FoodItem food = new FoodItem();
        // Columns are found by name, so their order in the query does not matter, but
        // getColumnIndexOrThrow throws IllegalArgumentException if one is missing.
        food.ingredients = FoodListConverter.toServings(string(c, "servings"));
        // Stored as 0 or 1; any non-zero value reads as true.
        food.isFavorite = c.getInt(c.getColumnIndexOrThrow("isFavorite")) != 0;
        food.servingSize = c.getFloat(c.getColumnIndexOrThrow("scale"));
        food.unitIndex = c.getInt(c.getColumnIndexOrThrow("defaultServingIndex"));
        food.name = string(c, "name");
        food.url = string(c, "url");
        food.type = string(c, "type");
        int id = c.getColumnIndexOrThrow("id");
        // The only nullable number read here: a NULL id gives a null food.id instead of 0.
        food.id = c.isNull(id) ? null : c.getLong(id);
        food.description = string(c, "description");
        food.brandName = string(c, "brandName");
        return food;
    }

    static MealRecord readMeal(Cursor c) {
        MealRecord meal = new MealRecord();
        meal.date = c.getLong(c.getColumnIndexOrThrow("date"));
        // rep holds the meal type as an integer, matching the bind in insertMeal.
        meal.mealType = c.getInt(c.getColumnIndexOrThrow("rep"));
        meal.foods = FoodListConverter.toList(string(c, "foodList"));
        meal.time = string(c, "time");
        meal.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
        meal.descriptions = string(c, "descriptions");
        meal.isReminder = c.getInt(c.getColumnIndexOrThrow("isReminder")) != 0;
        return meal;
    }

    static DayTotals readDay(Cursor c) {
        DayTotals day = new DayTotals();
        day.date = c.getLong(c.getColumnIndexOrThrow("date"));
        day.carbs = c.getFloat(c.getColumnIndexOrThrow("day_carbon"));
        day.protein = c.getFloat(c.getColumnIndexOrThrow("day_protein"));
        // day_energy maps to calories, the same pairing insertDays uses.
        day.calories = c.getFloat(c.getColumnIndexOrThrow("day_energy"));
        day.fat = c.getFloat(c.getColumnIndexOrThrow("day_fat"));
        day.fiber = c.getFloat(c.getColumnIndexOrThrow("day_fiber"));
        day.potassium = c.getFloat(c.getColumnIndexOrThrow("day_potassium"));
        day.vitaminA = c.getFloat(c.getColumnIndexOrThrow("day_vitamin_a"));
        day.vitaminC = c.getFloat(c.getColumnIndexOrThrow("day_vitamin_c"));
        day.calcium = c.getFloat(c.getColumnIndexOrThrow("day_calcium"));
        day.iron = c.getFloat(c.getColumnIndexOrThrow("day_iron"));
        day.saturatedFat = c.getFloat(c.getColumnIndexOrThrow("day_saturated_fat"));
        day.sodium = c.getFloat(c.getColumnIndexOrThrow("day_sodium"));
        return day;
    }

    static FavoriteMealRecord readFavorite(Cursor c) {
        FavoriteMealRecord favorite = new FavoriteMealRecord();
        favorite.name = string(c, "name");
        favorite.descriptions = string(c, "descriptions");
        favorite.energy = c.getFloat(c.getColumnIndexOrThrow("energy"));
        favorite.foodList = FoodListConverter.toList(string(c, "foodList"));
        return favorite;
    }

    private static String string(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        // isNull is checked first, so NULL text comes back as null for the converters and fields.
        return c.isNull(index) ? null : c.getString(index);
    }
}
