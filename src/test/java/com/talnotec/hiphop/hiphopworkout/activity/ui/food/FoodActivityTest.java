/*
 * Tests FoodActivity, the daily food diary, end to end under Robolectric with a fresh database for
 * each test. logBananaForBreakfast follows the real path: tapping the first meal slot starts
 * LogMealActivity, whose add action asks for a search result. The test answers that request with
 * the kit's BANANA JSON and saves, and after settle() the diary shows the meal and the day's
 * totals. Other tests delete that meal through the row's option dialog, change the daily calorie
 * goal from the menu, pick another day from the chart, and check date text when the default time
 * zone is west of UTC.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.food.callbacks.CalorieMarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.hiphop.hiphopworkout.R;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {

    /** Other tests find no diary data of these ones. */
    @After
    public void dropDatabase() {
        freshDatabase();
    }

    private FoodActivity diary;

    @Before
    public void openDiary() throws Exception {
        freshDatabase();
        // Built after freshDatabase so the diary starts from an empty day; settle runs pending
        // work before any view is read.
        diary = Robolectric.buildActivity(FoodActivity.class).setup().get();
        settle();
    }

    /** Breakfast slot -> log meal with a food from the search -> save: the diary shows the meal and the day's totals. */
    private void logBananaForBreakfast() throws Exception {
        // The first slot is breakfast; Robolectric only records the started intent, so the test
        // builds LogMealActivity from it itself.
        slots().getChildAt(0).performClick();
        Intent open = shadowOf(diary).getNextStartedActivity();
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class, open).setup().get();
        shadowOf(log).clickMenuItem(R.id.action_add);
        Intent search = shadowOf(log).getNextStartedActivityForResult().intent;
        // The search screen is never built; receiveResult hands LogMealActivity a FOOD_LIST array
        // of one food, in the same form FoodSearchActivity returns.
        shadowOf(log).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("FOOD_LIST", "[" + BANANA + "]"));
        log.findViewById(R.id.btnNegative).performClick();
        settle();
        assertTrue(log.isFinishing());
    }

    private RecyclerView slots() {
        return diary.findViewById(2131362531);
    }

    @Test
    public void loggedMealShowsInItsSlotAndInTheDayTotals() throws Exception {
        logBananaForBreakfast();
        List<String> texts = texts(diary.getWindow().getDecorView());
        // 105 eaten against the default goal of 1850; the carbs and protein lines come from the
        // same banana entry.
        assertTrue(texts.toString(), texts.contains("105/1850 Cal"));
        assertTrue(texts.toString(), texts.contains("Carbs 27.0 g") && texts.contains("Protein 1.3 g"));
        List<String> breakfast = texts(slots().getChildAt(0));
        // The calorie figure and its unit are one text split by a newline, and a slot with no meal
        // shows only its title.
        assertEquals("[Breakfast, Banana, 105\nCAL]", breakfast.toString());
        assertEquals("[Lunch]", texts(slots().getChildAt(1)).toString());
    }

    @Test
    public void deletingAMealClearsItsSlotAndTheDayTotals() throws Exception {
        logBananaForBreakfast();
        slots().getChildAt(0).findViewById(2131362243).performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the row's options dialog deletes the meal, and the slot, the day's totals and
        // today's Meal rows all lose it.
        shadowOf(options.getListView()).performItemClick(1);
        settle();
        assertEquals("[Breakfast]", texts(slots().getChildAt(0)).toString());
        assertTrue(texts(diary.getWindow().getDecorView()).contains("0/1850 Cal"));
        // Meal rows are looked up by day number since the epoch, computed in the same way as here.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        assertTrue(column("select rep from Meal where date = ?", today).isEmpty());
    }

    @Test
    public void menuOpensMyFoodsAndStoresTheDailyGoal() throws Exception {
        shadowOf(diary).clickMenuItem(R.id.action_my_meals);
        assertEquals(MyFoodActivity.class.getName(), shadowOf(diary).getNextStartedActivity().getComponent().getClassName());
        shadowOf(diary).clickMenuItem(R.id.action_goal);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.goal_picker);
        // The goal picker opens at the stored goal, 1850 by default, and is bounded from 100 to
        // 9000.
        assertEquals(1850, picker.getValue());
        assertEquals(100, picker.getMinValue());
        assertEquals(9000, picker.getMaxValue());
        picker.setValue(2400);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Pressing the positive button stores TARGET_CALORIES and redraws the header against the
        // new goal.
        assertEquals(2400, PreferenceManager.getDefaultSharedPreferences(diary).getInt("TARGET_CALORIES", 0));
        assertTrue(texts(diary.getWindow().getDecorView()).contains("0/2400 Cal"));
    }

    @Test
    public void chartBarOpensThatDayAndLearnMoreCarriesIt() throws Exception {
        logBananaForBreakfast();
        long yesterday = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - 1;
        // A bar's x value is the day number, so an entry at yesterday's number selects that day;
        // its slots and totals then show no meal.
        diary.onValueSelected(new BarEntry(yesterday, 0f));
        settle();
        assertEquals(yesterday, diary.selectedDay);
        assertEquals("[Breakfast]", texts(slots().getChildAt(0)).toString());
        assertFalse(texts(diary.getWindow().getDecorView()).contains("105/1850 Cal"));
        // This view starts LearnMoreActivity with the selected day, not today, as the DATE extra.
        diary.findViewById(2131362752).performClick();
        Intent learn = shadowOf(diary).getNextStartedActivity();
        assertEquals(LearnMoreActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals(yesterday, learn.getLongExtra("DATE", 0));
    }

    /** West of UTC, the title and the chart's marker show a day number as that day's date. */
    @Test
    public void dayNumbersReadAsTheirDatesWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Sets the JVM default zone. Midnight UTC of a day number falls on the previous evening in
        // New York, so a label formatted in local time would show the day before; the expected
        // strings are therefore formatted in UTC, and the finally block restores the zone for
        // other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            FoodActivity west = Robolectric.buildActivity(FoodActivity.class).setup().get();
            settle();
            long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
            assertEquals(utc("EEE, MMMM-dd", today), ((TextView) west.binding.dateText).getText().toString());
            CalorieMarkerView marker = new CalorieMarkerView(west);
            marker.refreshContent(new BarEntry(today, 105f), null);
            assertEquals(utc("dd/MMM", today) + " eaten 105 calories", marker.eatenLabel.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Formats the UTC midnight that starts a day number, with the default locale, as the reference
     * the app's date labels must match.
     */
    private static String utc(String pattern, long day) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(TimeUnit.DAYS.toMillis(day));
    }
}
