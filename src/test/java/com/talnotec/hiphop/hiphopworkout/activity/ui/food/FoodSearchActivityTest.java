/*
 * Tests FoodSearchActivity, the picker that returns chosen foods to its caller as a FOOD_LIST JSON
 * array. Selections made on the search tab, the foods tab and the my-food tab all go into one pick
 * list whose size is shown in the title. Finishing through the done action or back returns
 * RESULT_OK with that list. Opening a row's detail starts FoodDetailActivity for a result, and a
 * returned OPTION 4 with an edited FOOD_ITEM replaces the picked entry's serving. The database is
 * reset around each test; the my-food test inserts its own rows.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewpager.widget.ViewPager;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FoodSearchActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    private FoodSearchActivity search;

    @Before
    public void openSearch() throws Exception {
        freshDatabase();
        // An empty intent starts the activity with no caller extras.
        search = Robolectric.buildActivity(FoodSearchActivity.class, new Intent()).setup().get();
        settle();
    }

    @Test
    public void searchedFoodIsPickedAndReturned() throws Exception {
        ((EditText) search.findViewById(R.id.food_search_input)).setText("ban");
        settle();
        RecyclerView results = search.findViewById(R.id.food_search_list);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("[Banana]", texts(results.getChildAt(0)).toString());
        results.getChildAt(0).findViewById(R.id.food_row_select).performClick();
        settle();
        // The title counts the selected foods.
        assertEquals("1 selected", search.getTitle().toString());

        shadowOf(search).clickMenuItem(R.id.done);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        String foods = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        assertTrue(foods, foods.contains("\"name\":\"Banana\"") && foods.contains("\"calories\":105"));
    }

    @Test
    public void foodsTabListsTheSeedAndItsDetailSetsTheServing() throws Exception {
        RecyclerView foods = search.findViewById(2131362516);
        List<String> names = texts(foods);
        // The seed data holds eight foods, and the list beside it starts empty.
        assertEquals(8, foods.getAdapter().getItemCount());
        assertTrue(names.toString(), names.contains("Oatmeal") && names.contains("Boiled Egg"));
        assertEquals(0, ((RecyclerView) search.findViewById(2131362515)).getAdapter().getItemCount());

        foods.getChildAt(0).findViewById(R.id.food_row_select).performClick();
        // The row is selected first, then its content opens the detail screen for result with
        // request code 1222 and OPTION 2.
        foods.getChildAt(0).findViewById(R.id.food_row_content).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1222, detail.requestCode);
        assertEquals(2, detail.intent.getIntExtra("OPTION", 0));
        // The test plays the detail screen: it doubles the serving in the JSON and returns it with
        // OPTION 4, as FoodDetailActivity does on save.
        String item = detail.intent.getStringExtra("FOOD_ITEM").replace("\"servingSize\":1.0", "\"servingSize\":2.0");
        shadowOf(search).receiveResult(detail.intent, Activity.RESULT_OK,
                new Intent().putExtra("OPTION", 4).putExtra("FOOD_ITEM", item));
        settle();

        // Back also returns RESULT_OK with the pick list, whose entry now carries serving 2.0
        // instead of 1.0.
        search.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        String picked = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        assertTrue(picked, picked.contains("\"servingSize\":2.0"));
        assertFalse(picked, picked.contains("\"servingSize\":1.0,"));
    }

    @Test
    public void searchTabDetailSetsTheServing() throws Exception {
        ((EditText) search.findViewById(R.id.food_search_input)).setText("ban");
        settle();
        View row = ((RecyclerView) search.findViewById(R.id.food_search_list)).getChildAt(0);
        row.findViewById(R.id.food_row_select).performClick();
        row.findViewById(R.id.food_row_content).performClick();
        // The same replacement path as on the foods tab, started from the search results.
        settle();
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        String item = detail.intent.getStringExtra("FOOD_ITEM").replace("\"servingSize\":1.0", "\"servingSize\":2.0");
        shadowOf(search).receiveResult(detail.intent, Activity.RESULT_OK,
                new Intent().putExtra("OPTION", 4).putExtra("FOOD_ITEM", item));
        settle();
        search.onBackPressed();
        String picked = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        assertTrue(picked, picked.contains("\"servingSize\":2.0"));
    }

    @Test
    public void myFoodTabPicksAFavouriteMealsFoodsAndOffersANewFood() throws Exception {
        // Rows are written straight through the database's open helper, so the my-food tab has a
        // favourite meal and a custom food to show.
        SupportSQLiteDatabase db = RecipeDatabase.instance.getOpenHelper().getWritableDatabase();
        db.execSQL("insert into MealFavorite (name, descriptions, energy, foodList) values ('Power lunch', 'Banana, ', 105, ?)",
                new Object[]{"[" + BANANA + "]"});
        // The custom food uses brandName 'custom', the brand AddFoodActivity gives new foods.
        db.execSQL("insert into Food (servings, isFavorite, scale, defaultServingIndex, name, id, brandName) "
                + "values ('[{\"name\":\"1 serving\",\"calories\":120}]', 0, 1, 0, 'Toast', 0, 'custom')");
        ((ViewPager) search.findViewById(2131362911)).setCurrentItem(2);
        settle();
        RecyclerView meals = search.findViewById(2131362522);
        // Energy is shown as a float, and the stored descriptions text appears as it is, including
        // its trailing comma and space.
        assertEquals("[Power lunch, 105.0 Cal | Banana, ]", texts(meals.getChildAt(0)).toString());
        assertEquals("Toast", texts(((RecyclerView) search.findViewById(2131362524)).getChildAt(0)).get(0));
        // Tapping a favourite meal adds it as a single pick.
        meals.getChildAt(0).performClick();
        settle();
        assertEquals("1 selected", search.getTitle().toString());
        // This view starts AddFoodActivity for creating a new food.
        search.findViewById(2131362741).performClick();
        assertEquals(AddFoodActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
