/*
 * Robolectric test of the 30-day diet plan. DietActivity lists day rows in a RecyclerView, and a
 * row starts MealDetailActivity with the one-based day in "DAY". Completing a day there stores an
 * "IS_DONE_DIET" flag with the day number appended, and DietActivity shows those flags again after
 * a restart. The reset menu item clears the flags behind a confirmation dialog, and a button
 * starts ShoppingListActivity. The steps depend on one another: complete, then restart, then
 * reset.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DietActivityTest {

    /**
     * Measures with an exact width of 720 and an unspecified height, so rows are laid out for the
     * items and getChildAt(i) is the row for day i + 1.
     */
    private static RecyclerView days(DietActivity activity) {
        RecyclerView list = activity.findViewById(R.id.diet_days);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** 30 days; a day opens its meals; "Complete" marks it done; reset clears the marks; shopping list button. */
    @Test
    public void dayMealsCompleteAndReset() {
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class).setup();
        DietActivity diet = controller.get();
        assertEquals(30, days(diet).getAdapter().getItemCount());
        // Child 2 is day 3, whose done mark is still hidden.
        View third = days(diet).getChildAt(2);
        assertEquals("Day 3", ((TextView) third.findViewById(R.id.diet_day_title)).getText().toString());
        assertEquals(View.INVISIBLE, third.findViewById(R.id.diet_day_done).getVisibility());
        third.performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("DAY", 0));

        // Day 3 repeats the third menu of the week; day 10 the third again.
        MealDetailActivity meals = Robolectric.buildActivity(MealDetailActivity.class, open).setup().get();
        assertEquals("Day 3", meals.getTitle().toString());
        // Index 2 of diet_lunch is the third entry, matching day 3.
        assertEquals(meals.getResources().getStringArray(R.array.diet_lunch)[2],
                ((TextView) meals.findViewById(R.id.meal_lunch)).getText().toString());
        meals.findViewById(R.id.meal_complete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(meals.isFinishing());
        SharedPreferences prefs = (SharedPreferences) SettingsHelper.getInstance(diet).u;
        assertTrue(prefs.getBoolean("IS_DONE_DIET3", false));
        // A second detail screen for the same day reads the stored flag and disables Complete.
        MealDetailActivity again = Robolectric.buildActivity(MealDetailActivity.class, open).setup().get();
        assertFalse(again.findViewById(R.id.meal_complete).isEnabled());

        // A full stop and restart of DietActivity must bring up day 3's done mark from the stored
        // flag.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, days(diet).getChildAt(2).findViewById(R.id.diet_day_done).getVisibility());

        diet.onOptionsItemSelected(new RoboMenuItem(R.id.action_diet_reset));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true means the flag must now be stored as false.
        assertFalse(prefs.getBoolean("IS_DONE_DIET3", true));
        assertEquals(View.INVISIBLE, days(diet).getChildAt(2).findViewById(R.id.diet_day_done).getVisibility());

        diet.findViewById(R.id.diet_shopping).performClick();
        assertEquals(ShoppingListActivity.class.getName(),
                shadowOf(diet).getNextStartedActivity().getComponent().getClassName());
    }
}
