/*
 * Drives the meal logging screen, opened on a lunch of day 20000 that holds one Banana serving.
 * The tests change a portion, change the time and save; replace, add duplicate and remove foods
 * through activity results; and save the meal as a named favourite. openLunch builds the screen
 * from a MEAL extra in the JSON form the diary passes. Each test then acts through views, dialogs
 * and menu items, settles, and checks the screen texts and the Meal or MealFavorite rows.
 * freshDatabase runs before and after every test, so no test sees another's rows.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogMealActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    /**
     * Set anew by openLunch before each test.
     */
    private LogMealActivity log;

    /** Opens lunch of day 20000 holding one Banana, as the diary's slot does. */
    @Before
    public void openLunch() throws Exception {
        freshDatabase();
        // The energy of 105.0 matches one Banana serving at servingSize 1.0, and the title check
        // below expects mealType 1 to show as Lunch.
        Intent intent = new Intent().putExtra("MEAL",
                "{\"date\":20000,\"mealType\":1,\"foods\":[" + BANANA + "],\"time\":\"12:00\",\"energy\":105.0}");
        log = Robolectric.buildActivity(LogMealActivity.class, intent).setup().get();
        settle();
    }

    private RecyclerView rows() {
        return log.findViewById(R.id.recyclerView);
    }

    @Test
    public void extraHalfPortionIsSavedWithTheMeal() throws Exception {
        assertEquals("Lunch", log.getTitle().toString());
        // One click on this row control raises the serving from 1.0 to 1.5, as the foodList check
        // at the end shows. That gives 105 × 1.5 = 157.5, which the label shows rounded to 158
        // while the Meal row keeps 157.5.
        rows().getChildAt(0).findViewById(2131362240).performClick();
        settle();
        assertTrue(texts(log.getWindow().getDecorView()).contains("Calories : 158 Cal"));
        log.findViewById(R.id.txtTitle).performClick();
        // After the title click, the time picker is the newest dialog. Confirming 7:05 here is
        // what makes the saved row read 07:05.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 5);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // This click finishes the screen and writes the Meal row that the queries below read.
        log.findViewById(R.id.btnNegative).performClick();
        settle();
        assertTrue(log.isFinishing());
        assertEquals("[157.5]", column("select energy from Meal where date = 20000 and rep = 1").toString());
        assertEquals("[Banana]", column("select descriptions from Meal where date = 20000").toString());
        assertEquals("[07:05]", column("select time from Meal").toString());
        assertTrue(column("select foodList from Meal").get(0).contains("\"servingSize\":1.5"));
    }

    @Test
    public void resultsReplaceRemoveAndDeduplicateFoods() throws Exception {
        // This control starts the food detail screen for a result, with OPTION 3. A reply with
        // OPTION 4 and servingSize 3.0 replaces the row's food, so the total becomes 105 × 3 = 315
        // Cal.
        rows().getChildAt(0).findViewById(2131362029).performClick();
        Intent detail = shadowOf(log).getNextStartedActivityForResult().intent;
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("OPTION", 0));
        String bigger = BANANA.replace("\"servingSize\":1.0", "\"servingSize\":3.0");
        shadowOf(log).receiveResult(detail, Activity.RESULT_OK,
                new Intent().putExtra("OPTION", 4).putExtra("FOOD_ITEM", bigger));
        settle();
        assertTrue(texts(log.getWindow().getDecorView()).contains("Calories : 315 Cal"));
        // The add screen returns two identical Bananas, yet the list still holds one row, as the
        // count of 1 asserts.
        shadowOf(log).clickMenuItem(R.id.action_add);
        shadowOf(log).receiveResult(shadowOf(log).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("FOOD_LIST", "[" + BANANA + "," + BANANA + "]"));
        settle();
        assertEquals(1, rows().getAdapter().getItemCount());
        rows().getChildAt(0).findViewById(2131362029).performClick();
        // A reply with OPTION 1 removes the row and leaves the list empty.
        shadowOf(log).receiveResult(shadowOf(log).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("OPTION", 1));
        settle();
        assertEquals(0, rows().getAdapter().getItemCount());

        // Backing out with changes opens a dialog. Its neutral button leaves the screen, and
        // afterwards no Meal row exists.
        log.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertTrue(log.isFinishing());
        assertTrue(column("select rep from Meal").isEmpty());
    }

    @Test
    public void favouriteNeedsANameAndKeepsTheFoods() throws Exception {
        // The favourite dialog pre-fills the meal's title as the name. An empty name keeps the
        // dialog open with an error, while a real name stores one MealFavorite row that holds the
        // foods.
        log.findViewById(R.id.btnPositive).performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = first(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals("Lunch", name.getText().toString());
        name.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter a name", name.getError().toString());
        name.setText("Power lunch");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("[Power lunch]", column("select name from MealFavorite").toString());
        assertTrue(column("select foodList from MealFavorite").get(0).contains("Banana"));

        // One click here brings the Banana to 53 Cal, half of 105 rounded. A second click opens a
        // dialog, and confirming it empties the meal, so saving a favourite is then refused with a
        // toast.
        rows().getChildAt(0).findViewById(2131362231).performClick();
        settle();
        assertTrue(texts(log.getWindow().getDecorView()).contains("Calories : 53 Cal"));
        rows().getChildAt(0).findViewById(2131362231).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        log.findViewById(R.id.btnPositive).performClick();
        assertEquals("Add at least one food first", ShadowToast.getTextOfLatestToast());
    }
}
