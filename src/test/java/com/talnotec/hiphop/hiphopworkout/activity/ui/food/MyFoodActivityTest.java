/*
 * Tests the screen that lists the user's own foods and favourite meals. Before each test, a custom
 * Toast food and a Power lunch favourite are inserted with raw SQL and the screen is built. The
 * tests read the rows' texts, follow the intents the edit controls start, and delete both entries
 * through their confirmation dialogs. The favourite is also edited end to end: the meal screen is
 * built from the captured intent, and the saved change must show up back in this list.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.food.callbacks.MealLogViewModel;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyFoodActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    /**
     * Set anew by openWithStoredFoods before each test.
     */
    private MyFoodActivity my;

    /** A custom food and a favourite meal stored as the add-food and log-meal screens store them. */
    @Before
    public void openWithStoredFoods() throws Exception {
        freshDatabase();
        // The view model is created first because the next line reads RecipeDatabase.instance.
        new MealLogViewModel(RuntimeEnvironment.getApplication());
        SupportSQLiteDatabase db = RecipeDatabase.instance.getOpenHelper().getWritableDatabase();
        // The servings JSON holds one 120-calorie serving, which the food row shows as "120 Cal /
        // 1 serving". The brandName 'custom' is what the delete test later queries.
        db.execSQL("insert into Food (servings, isFavorite, scale, defaultServingIndex, name, type, id, brandName) "
                + "values (?, 0, 1, 0, 'Toast', 'my food', 0, 'custom')", new Object[]{"[{\"name\":\"1 serving\",\"calories\":120}]"});
        // The descriptions value keeps its trailing comma and space, and the row shows it exactly
        // as stored.
        db.execSQL("insert into MealFavorite (name, descriptions, energy, foodList) values ('Power lunch', 'Banana, ', 105, ?)",
                new Object[]{"[" + BANANA + "]"});
        my = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        settle();
    }

    private RecyclerView meals() {
        return my.findViewById(2131362522);
    }

    private RecyclerView foods() {
        return my.findViewById(2131362524);
    }

    @Test
    public void storedFoodsAndMealsOpenTheirEditors() throws Exception {
        assertEquals("[Power lunch, 105 Cal / Banana, ]", texts(meals().getChildAt(0)).toString());
        assertEquals("[Toast, 120 Cal / 1 serving]", texts(foods().getChildAt(0)).toString());

        // The food's edit control starts the add-food screen with OPTION 3 and the food as JSON in
        // FOOD_ITEM.
        foods().getChildAt(0).findViewById(2131362029).performClick();
        Intent food = shadowOf(my).getNextStartedActivity();
        assertEquals(AddFoodActivity.class.getName(), food.getComponent().getClassName());
        assertEquals(3, food.getIntExtra("OPTION", 0));
        assertTrue(food.getStringExtra("FOOD_ITEM").contains("\"name\":\"Toast\""));

        meals().getChildAt(0).findViewById(2131362029).performClick();
        Intent meal = shadowOf(my).getNextStartedActivity();
        assertEquals(3, meal.getIntExtra("OPTION", 0));
        // Building the meal screen from the captured intent opens it on the favourite, whose title
        // ends with the favourite's name.
        LogMealActivity edit = Robolectric.buildActivity(LogMealActivity.class, meal).setup().get();
        assertTrue(edit.getTitle().toString().endsWith("Power lunch"));
        shadowOf(edit).clickMenuItem(R.id.action_add);
        // The added Apple is a renamed copy of Banana, also 105 Cal. Descriptions become "Banana,
        // Apple, " and energy becomes 105 + 105 = 210.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("FOOD_LIST", "[" + BANANA.replace("Banana", "Apple") + "]"));
        // Clicking this control finishes the editor and stores the changed favourite, as the
        // checks below show.
        edit.findViewById(R.id.text_delete).performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("[Banana, Apple, ]", column("select descriptions from MealFavorite").toString());
        // The list on the first screen shows the new total without being rebuilt.
        assertEquals("[Power lunch, 210 Cal / Banana, Apple, ]", texts(meals().getChildAt(0)).toString());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheEntry() throws Exception {
        // Each delete control opens a confirmation dialog, and its positive button removes the
        // entry.
        foods().getChildAt(0).findViewById(2131362216).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        meals().getChildAt(0).findViewById(2131362216).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, foods().getAdapter().getItemCount());
        assertEquals(0, meals().getAdapter().getItemCount());
        assertTrue(column("select name from Food where brandName = 'custom'").isEmpty());
        assertTrue(column("select name from MealFavorite").isEmpty());
        // Eight Food rows remain after the custom one is gone, so the delete removed only that
        // entry.
        assertEquals(8, column("select name from Food").size());
    }
}
