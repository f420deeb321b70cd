/*
 * Tests FoodDetailActivity, opened with an OPTION code and a FOOD_ITEM JSON, and the result it
 * hands back to its caller. OPTION 3 shows the delete button and OPTION 2 hides it. The seek bar
 * and spinner change the serving size and unit, and saving returns OPTION 4 with the updated JSON.
 * The favourite star writes straight to the Food table, cancel returns RESULT_CANCELED with OPTION
 * 5, and delete returns RESULT_OK with OPTION 1.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FoodDetailActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    private static final int SAVE = 2131362751, CANCEL = 2131362848, DELETE = 2131362800;

    @Before
    public void setUp() {
        freshDatabase();
    }

    private static FoodDetailActivity open(int option) throws Exception {
        Intent intent = new Intent().putExtra("OPTION", option).putExtra("FOOD_ITEM", BANANA);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    @Test
    public void servingChosenHereGoesBackToTheMeal() throws Exception {
        FoodDetailActivity detail = open(3);
        assertEquals(View.VISIBLE, detail.findViewById(DELETE).getVisibility());
        ((SeekBar) detail.findViewById(2131362595)).setProgress(60);
        List<String> texts = texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("3.0") && texts.contains("315.0 Cal"));
        ((Spinner) detail.findViewById(2131362628)).setSelection(1);
        settle();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("89.0 Cal"));

        detail.findViewById(SAVE).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        // OPTION 4 tells the caller that a serving was chosen; FoodSearchActivityTest plays this
        // same reply.
        assertEquals(4, result.getIntExtra("OPTION", 0));
        String food = result.getStringExtra("FOOD_ITEM");
        assertTrue(food, food.contains("\"unitIndex\":1") && food.contains("\"servingSize\":3.0"));
    }

    /** Trans fat shows its grams on its label and its share of the daily value beside it. */
    @Test
    public void transFatGramsAndShareShowApart() throws Exception {
        // A 200 Cal bar with 1.58 g of trans fat: the label keeps two decimals of grams, while the
        // share beside it is a whole percent.
        String bar = "{\"ingredients\":[{\"name\":\"1 bar\",\"amount\":1,\"calories\":200,\"transFat\":1.58}],"
                + "\"id\":5,\"name\":\"Bar\",\"brandName\":\"custom\"}";
        Intent intent = new Intent().putExtra("OPTION", 2).putExtra("FOOD_ITEM", bar);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        settle();
        assertTrue(detail.binding.transFatText.getText().toString().endsWith(" 1.58 g"));
        assertEquals("2%", detail.binding.transFatPercentText.getText().toString());
    }

    @Test
    public void favouriteStarIsStoredAndCancelOrDeleteAnswerTheCaller() throws Exception {
        FoodDetailActivity detail = open(2);
        assertEquals(View.GONE, detail.findViewById(DELETE).getVisibility());
        // Each press toggles isFavorite on the Food row with id 1000001, so two presses end where
        // they began.
        detail.findViewById(2131362222).performClick();
        settle();
        assertEquals("[1]", column("select isFavorite from Food where id = 1000001").toString());
        detail.findViewById(2131362222).performClick();
        settle();
        assertEquals("[0]", column("select isFavorite from Food where id = 1000001").toString());

        detail.findViewById(CANCEL).performClick();
        settle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
        // Cancel still attaches a result intent, with OPTION 5 so the caller can tell it apart
        // from a save.
        assertEquals(5, shadowOf(detail).getResultIntent().getIntExtra("OPTION", 0));

        // A second activity opened with OPTION 3, which shows the delete button.
        FoodDetailActivity again = open(3);
        again.findViewById(DELETE).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("OPTION", 0));
        assertTrue(again.isFinishing());
    }
}
