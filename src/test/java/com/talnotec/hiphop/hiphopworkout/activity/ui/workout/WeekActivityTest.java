/*
 * Exercises WeekActivity, the calendar of a workout plan, against progress stored with
 * SettingsHelper for plan index 1, a seven-day plan. Progress counts finished days, so it is also
 * the zero-based index of the day that Continue opens. The first test walks the whole flow in one
 * activity: the counter and bar, Continue, taps on a done day and a locked day, then a reset from
 * the toolbar menu. The second test checks the state where every day is done. planIntent is shared
 * with RestTimeActivityTest.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeekActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * planId is a position in the repository's plan list, not a field of the plan; the plan object
     * itself travels as the PLAN extra.
     */
    static Intent planIntent(int planId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, WeekActivity.class);
        intent.putExtra("PLAN", ((FitnessApplication) app).repository.getWorkoutPlans().get(planId));
        return intent;
    }

    /** The calendar shows the plan's progress, opens the next day, limits day taps and resets. */
    @Test
    public void calendarShowsProgressOpensDaysAndResets() {
        SettingsHelper prefs = SettingsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPlanProgress(1, 3);
        ActivityController<WeekActivity> controller = Robolectric.buildActivity(WeekActivity.class, planIntent(1)).setup();
        WeekActivity activity = controller.get();
        idle();
        // Seven days minus three done leaves four.
        assertEquals("4 days left", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
        ProgressBar bar = activity.findViewById(R.id.progress_horizontal);
        // The bar's maximum is the plan's day count and its progress the number of days done.
        assertEquals(7, bar.getMax());
        assertEquals(3, bar.getProgress());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_custom).isVisible());

        // Continue: day index 3 of plan 1 has no exercises, so it is a rest day.
        ((Button) activity.findViewById(R.id.btn_continue)).performClick();
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        // DAY_NUMBER equals the stored progress, the first day not yet done.
        assertEquals(3, rest.getIntExtra("DAY_NUMBER", -1));

        RecyclerView list = activity.findViewById(R.id.rv_weeks);
        View week = list.getChildAt(0);
        // Done days lose their number; the next day and the later ones keep it.
        assertEquals("", ((TextView) week.findViewById(R.id.day_view_3)).getText().toString());
        assertEquals("4", ((TextView) week.findViewById(R.id.day_view_4)).getText().toString());
        // Day 2 is done: it opens directly.
        week.findViewById(R.id.day_view_2).performClick();
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), day.getComponent().getClassName());
        // day_view_2 maps to index 1.
        assertEquals(1, day.getIntExtra("DAY_NUMBER", -1));
        // Day 6 is locked: a dialog offers the next day instead.
        week.findViewById(R.id.day_view_6).performClick();
        AlertDialog go = (AlertDialog) ShadowDialog.getLatestDialog();
        Button goDay = go.findViewById(R.id.btn_go_day);
        // The label names the next day in one-based form (index 3 shows as 4), not the locked day
        // that was tapped.
        assertEquals("Go Day 4", goDay.getText().toString());
        goDay.performClick();
        // The dialog's button opens index 3, the same day Continue opened.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("DAY_NUMBER", -1));

        // Reset from the menu, confirmed, clears the progress.
        menu.performIdentifierAction(R.id.action_reset, 0);
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reset waits for confirmation; after the positive button, idle lets the refreshed
        // counter appear before it is read.
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, prefs.getPlanProgress(1));
        // After the reset all seven days count as left again.
        assertEquals("7 days left", ((TextView) activity.findViewById(R.id.txt_count)).getText().toString());
    }

    /** With every day done, the plan offers a restart instead of opening a day. */
    @Test
    public void finishedPlanOffersRestart() {
        // Progress 7 equals the day count, so no day is left.
        SettingsHelper.getInstance(RuntimeEnvironment.getApplication()).setPlanProgress(1, 7);
        WeekActivity activity = Robolectric.buildActivity(WeekActivity.class, planIntent(1)).setup().get();
        idle();
        // The restart dialog appears on opening, before any tap.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.btn_continue).performClick();
        // Continue then shows a toast and the restart dialog again instead of starting a day, as
        // the null next intent confirms.
        assertEquals("Full Workout!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
