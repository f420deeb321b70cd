/*
 * Checks the weekly-goal screen reached from the FitnessActivity drawer, where goalText shows days
 * with a workout in the shown week against the goal as done/goal. Workouts are stored by epoch day
 * through save from HistoryActivityTest, and since the screen updates outside the test's own flow,
 * every check waits with await until the expected text appears instead of asserting at once. open
 * and dayLabel are shared steps: the first navigates and waits for the fragment, the second lays
 * out the day strip so its rows exist before getChildAt. clearHistory after each test removes the
 * saved workouts.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.await;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.clearHistory;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WeekGoalFragmentTest {

    @After
    public void clear() throws InterruptedException {
        clearHistory();
    }

    /**
     * Navigation runs asynchronously, so the fragment is only read once the NavHostFragment's
     * child manager reports a WeekGoalFragment as its primary navigation fragment.
     */
    static WeekGoalFragment open(FitnessActivity activity) throws InterruptedException {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.progressFragment, 0);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        await(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof WeekGoalFragment);
        return (WeekGoalFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Measure specs of 0 mean an unspecified size, and the fixed 1000 by 200 layout then binds the
     * strip's rows; several tests call this only for that effect, before reading rows with
     * getChildAt.
     */
    static String dayLabel(WeekGoalFragment fragment, int row) {
        RecyclerView strip = fragment.recyclerView;
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        return ((TextView) strip.getChildAt(row).findViewById(R.id.dayValue)).getText().toString();
    }

    /** Drawer "Weekly goal": today's workout counts; SetGoal changes goal and first day; +/- and day tap. */
    @Test
    public void goalIsSetCountedAndEdited() throws Exception {
        // toDays of the current milliseconds gives today's count of days since the epoch, the form
        // save stores a workout under.
        save(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), "Abs - Day 1");
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        WeekGoalFragment fragment = open(activity);
        // Before any edit the goal is 5, and the one workout today counts as one done day.
        await(() -> "1/5".equals(fragment.goalText.getText().toString()));

        // Tapping week_end_day starts SetGoalActivity for a result. Robolectric only records that
        // start, so the test builds the activity itself from the recorded intent and later hands
        // its result back.
        fragment.getView().findViewById(R.id.week_end_day).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetGoalActivity.class.getName(), request.intent.getComponent().getClassName());
        ActivityController<SetGoalActivity> setGoal = Robolectric.buildActivity(SetGoalActivity.class, request.intent).setup();
        NumberPicker picker = setGoal.get().findViewById(R.id.npGoal);
        assertEquals(5, picker.getValue());
        // NumberPicker.setValue does not notify the listener, so the change from 5 to 3 is sent to
        // the listener directly.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 5, 3);
        ((Spinner) setGoal.get().findViewById(R.id.spFirstDay)).setSelection(2);
        // The spinner's selection reaches the activity later, so the test waits until
        // firstDayOfWeek reads 2 before saving.
        await(() -> setGoal.get().firstDayOfWeek == 2);
        setGoal.get().findViewById(R.id.btnSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setGoal.get()).getResultCode());
        // Handing the result back to FitnessActivity lets the fragment take the new goal and first
        // day; goalText then shows 1/3.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(setGoal.get()).getResultIntent());
        await(() -> "1/3".equals(fragment.goalText.getText().toString()));
        // With first-day index 2 the strip must start on Sunday; the expected label is a Sunday
        // formatted with the EEE pattern in the default locale.
        Calendar sunday = Calendar.getInstance();
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(sunday.getTime()), dayLabel(fragment, 0));

        // button_next_week raises the goal by one, 3 to 4, while the done count stays 1, so the
        // shown week is still the current one.
        fragment.getView().findViewById(R.id.button_next_week).performClick();
        await(() -> "1/4".equals(fragment.goalText.getText().toString()));
        // Lays the strip out again so getChildAt(2) finds the third day; tapping a day must open
        // HistoryActivity.
        dayLabel(fragment, 0);
        fragment.recyclerView.getChildAt(2).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    /** Done days are the distinct days of the shown week with a workout; the goal stays within 1 to 7. */
    @Test
    public void countsDistinctWorkoutDaysOfTheWeekAndClampsTheGoal() throws Exception {
        // monday is the first day of the current ISO week: on a Wednesday, day-of-week value 3, it
        // is today minus 2. other is a second date in that week: Monday itself, or tomorrow when
        // today is Monday.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        long monday = today - (java.time.LocalDate.ofEpochDay(today).getDayOfWeek().getValue() - 1);
        long other = monday == today ? today + 1 : monday;
        // Two workouts today count as one day, and the one the day before monday falls in the
        // previous week, so the expected count is 2.
        save(today, "A");
        save(today, "B");
        save(other, "C");
        save(monday - 1, "Last week");
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        WeekGoalFragment fragment = open(activity);
        await(() -> "2/5".equals(fragment.goalText.getText().toString()));
        dayLabel(fragment, 0);
        // other - monday is 0 or 1, the strip row of that date; the test expects its goalValue
        // text to be empty on a day with a workout.
        TextView otherDay = fragment.recyclerView.getChildAt((int) (other - monday)).findViewById(R.id.goalValue);
        assertEquals("", otherDay.getText().toString());

        // Six decrements from 5 would reach -1, but the goal stops at 1; eight increments from 1
        // then stop at 7 rather than 9, and the done count stays 2 throughout.
        for (int i = 0; i < 6; i++) {
            fragment.getView().findViewById(R.id.button_prev_week).performClick();
        }
        await(() -> "2/1".equals(fragment.goalText.getText().toString()));
        for (int i = 0; i < 8; i++) {
            fragment.getView().findViewById(R.id.button_next_week).performClick();
        }
        await(() -> "2/7".equals(fragment.goalText.getText().toString()));
    }

    /** Fourteen hours east of UTC, a workout of the week's first date marks the strip's first day. */
    @Test
    public void weekStartsOnItsOwnDateEastOfUtc() throws Exception {
        // Pacific/Kiritimati is fourteen hours ahead of UTC, so its date is a day ahead of the UTC
        // date for fourteen hours of every day. The old default zone is kept and restored in
        // finally, so later tests run in the zone they started with.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            // The saved day is that zone's date of this week's Monday, taken from LocalDate.now in
            // the zone, not from the UTC day count the other tests use.
            save(LocalDate.now(ZoneId.of("Pacific/Kiritimati")).with(DayOfWeek.MONDAY).toEpochDay(), "Monday");
            WeekGoalFragment fragment = open(Robolectric.buildActivity(FitnessActivity.class).setup().get());
            await(() -> "1/5".equals(fragment.goalText.getText().toString()));
            dayLabel(fragment, 0);
            // Row 0 is that Monday, and like any day with a workout its goalValue must be empty.
            assertEquals("", ((TextView) fragment.recyclerView.getChildAt(0).findViewById(R.id.goalValue)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
