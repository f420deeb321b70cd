package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.hiphop.hiphopworkout.R;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FoodSearchActivityTest {

    private FoodSearchActivity search;

    @Before
    public void openSearch() throws Exception {
        freshDatabase();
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
        assertEquals(8, foods.getAdapter().getItemCount());
        assertTrue(names.toString(), names.contains("Oatmeal") && names.contains("Boiled Egg"));
        assertEquals(0, ((RecyclerView) search.findViewById(2131362515)).getAdapter().getItemCount());

        foods.getChildAt(0).findViewById(R.id.food_row_select).performClick();
        foods.getChildAt(0).findViewById(R.id.food_row_content).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(1222, detail.requestCode);
        assertEquals(2, detail.intent.getIntExtra("OPTION", 0));
        String item = detail.intent.getStringExtra("FOOD_ITEM").replace("\"servingSize\":1.0", "\"servingSize\":2.0");
        shadowOf(search).receiveResult(detail.intent, Activity.RESULT_OK,
                new Intent().putExtra("OPTION", 4).putExtra("FOOD_ITEM", item));
        settle();

        search.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        String picked = shadowOf(search).getResultIntent().getStringExtra("FOOD_LIST");
        assertTrue(picked, picked.contains("\"servingSize\":2.0"));
        assertFalse(picked, picked.contains("\"servingSize\":1.0,"));
    }
}
