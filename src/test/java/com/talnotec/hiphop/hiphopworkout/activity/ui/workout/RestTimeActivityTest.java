/*
 * Drives RestTimeActivity's skip button and checks how it moves a plan's stored progress. Each
 * test sets the progress of plan index 1 through SettingsHelper, opens the rest screen for one
 * day, and reads the progress back from the same instance.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RestTimeActivityTest {

    private static ActivityController<RestTimeActivity> start(int day) {
        // Reuses WeekActivityTest's intent so the PLAN extra is the same plan object, only
        // retargeted at RestTimeActivity; DAY_NUMBER is the zero-based day index.
        Intent intent = WeekActivityTest.planIntent(1).setClass(RuntimeEnvironment.getApplication(), RestTimeActivity.class);
        intent.putExtra("DAY_NUMBER", day);
        ActivityController<RestTimeActivity> controller = Robolectric.buildActivity(RestTimeActivity.class, intent).setup();
        // Runs the work queued during setup so the screen is settled before the test taps it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Skipping a rest day marks it done and leaves the screen once the interstitial it shows is closed. */
    @Test
    public void skipAdvancesProgressAndLeaves() {
        SettingsHelper prefs = SettingsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPlanProgress(1, 3);
        ActivityController<RestTimeActivity> controller = start(3);
        controller.get().findViewById(R.id.btnSkip).performClick();
        // Lets the queued work after the click run, including the interstitial's close, before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 3 and day 3: skipping stores day + 1 = 4, the count of days done.
        assertEquals(4, prefs.getPlanProgress(1));
        assertTrue(controller.get().isFinishing());
    }

    /** Skipping an earlier rest day never lowers the progress. */
    @Test
    public void skipNeverLowersProgress() {
        SettingsHelper prefs = SettingsHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.setPlanProgress(1, 6);
        // No idle here: the progress is already written when the click returns, and skipping day 3
        // would give 3 + 1 = 4, so the stored 6 stays.
        start(3).get().findViewById(R.id.btnSkip).performClick();
        assertEquals(6, prefs.getPlanProgress(1));
    }
}
