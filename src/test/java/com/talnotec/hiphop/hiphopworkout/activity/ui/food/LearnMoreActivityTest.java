/*
 * Checks that the nutrient screen for a diary day shows that day's intake. A DayMeal row for day
 * 20000 is written straight into the database, the screen is opened with that day in the DATE
 * extra, and its row count and texts are compared against expected values. A second screen, opened
 * on a day with no row, must show zero carbohydrates.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.food.callbacks.MealLogViewModel;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnMoreActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    @Test
    public void nutrientRowsShowTheIntakeOfTheDiaryDay() throws Exception {
        freshDatabase();
        // The view model is created before the raw insert below, which reads
        // RecipeDatabase.instance.
        new MealLogViewModel(RuntimeEnvironment.getApplication());
        // carbs, protein, energy, fat, fiber, potassium, vitamin A, vitamin C, calcium, iron, saturated fat, sodium
        RecipeDatabase.instance.getOpenHelper().getWritableDatabase().execSQL(
                "insert into DayMeal values (20000, 30, 5, 250, 2, 4, 400, 10, 20, 100, 10, 3, 500)");
        Intent intent = new Intent().putExtra("DATE", 20000L);
        LearnMoreActivity learn = Robolectric.buildActivity(LearnMoreActivity.class, intent).setup().get();
        settle();
        RecyclerView rows = learn.findViewById(2131362520);
        assertEquals(9, rows.getAdapter().getItemCount());
        List<String> texts = texts(learn.getWindow().getDecorView());
        // Saturated fat is stored as 3 and expected as 27.0 Cal, nine times the stored value. Iron
        // is stored as 10 and expected as 1.8 mg.
        assertTrue(texts.toString(), texts.contains("Carbohydrates 30.0 g") && texts.contains("Fiber 4.0 g")
                && texts.contains("Saturated fat 27.0 Cal") && texts.contains("Iron 1.8 mg")
                && texts.contains("Potassium 400.0 mg"));

        // Day 19999 has no DayMeal row, so the screen for it must show zero values.
        LearnMoreActivity otherDay = Robolectric.buildActivity(LearnMoreActivity.class,
                new Intent().putExtra("DATE", 19999L)).setup().get();
        settle();
        assertTrue(texts(otherDay.getWindow().getDecorView()).contains("Carbohydrates 0.0 g"));
    }
}
