/*
 * Checks that MealLogViewModel.saveDayTotals adds up every food of every meal of one day, each
 * scaled by its chosen serving, and writes the totals into that day's DayMeal row of the database
 * behind RecipeDatabase. The shared static RecipeDatabase.instance is closed and the database file
 * deleted first, so the view model opens a fresh database. Two DayMeal rows are seeded directly
 * with SQL, and the test then polls until the asynchronous write appears before it checks each
 * total column.
 */
package app.food.callbacks;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.food.FoodItem;
import app.model.MealRecord;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MealLogViewModelTest {

    /**
     * Builds a two-ingredient FoodItem with Gson; nutrients missing from the JSON stay zero. The
     * expected totals below treat unitIndex as choosing which ingredient entry counts and
     * servingSize as its multiplier.
     */
    private static FoodItem food(int unitIndex, float servings) {
        FoodItem item = new Gson().fromJson("{\"ingredients\":[{\"calories\":100,\"carb\":20,\"protein\":2},"
                + "{\"calories\":50,\"fat\":3,\"sodium\":40,\"vitaminA\":5}],\"name\":\"Soup\"}", FoodItem.class);
        item.unitIndex = unitIndex;
        item.servingSize = servings;
        return item;
    }

    /**
     * A nonzero day_energy for day 20000 is the poll's sign that the save has landed.
     */
    private static float energy(SupportSQLiteDatabase db) {
        try (Cursor c = db.query("select day_energy from DayMeal where date = 20000")) {
            c.moveToFirst();
            return c.getFloat(0);
        }
    }

    @Test
    public void dayTotalsSumTheChosenServingOfEveryFoodOfEveryMeal() throws Exception {
        // The singleton is static and can remain from an earlier test, so it is closed and cleared
        // before the file is deleted.
        if (RecipeDatabase.instance != null) {
            RecipeDatabase.instance.close();
            RecipeDatabase.instance = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase("recipe_database");
        // Constructing the view model sets RecipeDatabase.instance again, which the next line
        // depends on.
        MealLogViewModel viewModel = new MealLogViewModel(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = RecipeDatabase.instance.getOpenHelper().getWritableDatabase();
        // The date comes first, followed by twelve zeroed totals. Day 20001 is a neighbouring row
        // that must stay at zero.
        db.execSQL("insert into DayMeal values (20000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        db.execSQL("insert into DayMeal values (20001, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        MealRecord breakfast = new MealRecord(20000, 0, new ArrayList<>(Arrays.asList(food(0, 1.5f))), "08:00");
        MealRecord dinner = new MealRecord(20000, 2, new ArrayList<>(Arrays.asList(food(1, 2f), food(0, 0.5f))), "18:00");

        viewModel.saveDayTotals(Arrays.asList(breakfast, dinner), 20000);
        // Polls up to 100 times at 50 ms, which is about five seconds, before reading the totals.
        for (int i = 0; i < 100 && energy(db) == 0f; i++) {
            Thread.sleep(50);
        }

        try (Cursor c = db.query("select day_energy, day_carbon, day_protein, day_fat, day_sodium, day_vitamin_a, day_vitamin_c from DayMeal where date = 20000")) {
            c.moveToFirst();
            // 1.5 x 100 + 2 x 50 + 0.5 x 100 calories; carbs and protein only from the first serving
            assertEquals(300f, c.getFloat(0), 0.001f);
            // Carbs are 1.5 × 20 + 0.5 × 20 = 40, and protein is 1.5 × 2 + 0.5 × 2 = 4.
            assertEquals(40f, c.getFloat(1), 0.001f);
            assertEquals(4f, c.getFloat(2), 0.001f);
            // Fat is 2 × 3 = 6 and sodium is 2 × 40 = 80, both from dinner's two servings of the
            // second ingredient.
            assertEquals(6f, c.getFloat(3), 0.001f);
            assertEquals(80f, c.getFloat(4), 0.001f);
            // Vitamin A goes to its own total only.
            assertEquals(10f, c.getFloat(5), 0.001f);
            // No ingredient has vitamin C, so its total is exactly zero.
            assertEquals(0f, c.getFloat(6), 0f);
        }
        try (Cursor c = db.query("select day_energy from DayMeal where date = 20001")) {
            c.moveToFirst();
            // The other day's row is untouched, so only the date passed to saveDayTotals is
            // written.
            assertEquals(0f, c.getFloat(0), 0f);
        }
        // Cleared again so that later tests reopen the database themselves.
        RecipeDatabase.instance.close();
        RecipeDatabase.instance = null;
    }
}
