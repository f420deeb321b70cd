/*
 * Tests the end-of-workout screen, which is opened with the same extras that the workout screen
 * passes plus a HISTORY item. It checks the summary figures, the done sound, sharing, leaving,
 * when the rating prompt appears, and the Google Fit authorization round trip. Each test starts
 * from the application state that WorkoutActivityTest.prepare sets up. The rating test changes
 * stored counters between opens because the screen reads them when it starts.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Switch;
import android.widget.TextView;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import model.HistoryItem;
import model.WorkoutPlan;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DoneActivityTest {

    /**
     * The application returned by the shared setup; its repository supplies the plans and day
     * files used to build the intents.
     */
    private FitnessApplication app;

    @Before
    public void setUp() {
        app = WorkoutActivityTest.prepare();
    }

    /** The extras WorkoutActivity passes at the end of plan 2's day: its own extras plus HISTORY. */
    private DoneActivity open() {
        WorkoutPlan plan = app.repository.getWorkoutPlans().get(2);
        HistoryItem history = new HistoryItem();
        // The shown duration comes from these timestamps: 1 754 000 minus 1 000 000 is 754 000 ms,
        // that is 754 s or 12:34, while the duration field of 700 is not what is displayed.
        history.startTime = 1_000_000L;
        history.endTime = 1_754_000L;
        history.calories = 123;
        history.duration = 700;
        Intent intent = new Intent(app, DoneActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0)
                .putExtra("START", 0).putExtra("PLAN_OBJECT", app.repository.loadDays(plan.planFile).get(0)).putExtra("HISTORY", history);
        // Setup runs the activity through resume, and the idle then lets any posted dialog or
        // sound work finish.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return done;
    }

    private static String text(DoneActivity done, int id) {
        return ((TextView) done.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSummaryPlaysDoneSoundSharesAndLeaves() {
        DoneActivity done = open();
        assertEquals("Day 1 Completed", text(done, R.id.txt_done_title));
        // Day 1 of plan 2 holds six exercises.
        assertEquals("6", text(done, R.id.txt_exercises));
        assertEquals("123", text(done, R.id.txt_kcal));
        assertEquals("12:34", text(done, R.id.txt_duration));
        // The player must be loaded with the done sound resource as soon as the screen opens.
        assertEquals(R.raw.done_sound, shadowOf(done.mediaPlayer).getSourceResId());

        // The done button starts a chooser that wraps an ACTION_SEND intent whose text is the
        // app's store link, built from the package name.
        done.findViewById(R.id.btn_done).performClick();
        Intent chooser = shadowOf(done).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        done.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
    }

    @Test
    public void ratingPromptOnlyOnEveryThirdOpenFromTheFirst() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit writes synchronously, so the activity opened next sees these values.
        prefs.edit().putBoolean("IS_SHOW_RATE", true).putInt("OPEN_COUNT", 4).commit();
        // A count of 4 is expected to show the rating dialog, tagged "rate".
        assertNotNull(open().getSupportFragmentManager().findFragmentByTag("rate"));
        prefs.edit().putInt("OPEN_COUNT", 3).commit();
        // A count of 3 must not show it.
        assertNull(open().getSupportFragmentManager().findFragmentByTag("rate"));
        prefs.edit().putInt("OPEN_COUNT", 4).putBoolean("IS_RATED", true).commit();
        // Once IS_RATED is set, the prompt stays hidden even at a count of 4.
        assertNull(open().getSupportFragmentManager().findFragmentByTag("rate"));
    }

    /** The Google Fit switch asks for the authorization (999); the answer sets the flag and the switch. */
    @Test
    public void googleFitSwitchIsSetByTheAuthorization() {
        DoneActivity done = open();
        Switch fit = done.findViewById(R.id.switch_google_fit);
        fit.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(done).getNextStartedActivityForResult();
        // This screen uses request code 999, distinct from the 888 used on the settings path.
        assertEquals(999, asked.requestCode);
        SignInHubActivity signIn = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).setup().get();
        // The result goes back to the done screen, which stores the flag and checks the switch.
        shadowOf(done).receiveResult(asked.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SYNC_GOOGLE_FIT", false));
        assertTrue(fit.isChecked());
        // Checking the switch from the answer must not queue a second authorization request.
        assertNull(shadowOf(done).getNextStartedActivityForResult());
    }

    /** Extras without the workout's history show no stats; the screen opens and leaves as usual. */
    @Test
    public void opensWithoutHistory() {
        WorkoutPlan plan = app.repository.getWorkoutPlans().get(2);
        Intent intent = new Intent(app, DoneActivity.class).putExtra("PLAN", plan)
                .putExtra("PLAN_OBJECT", app.repository.loadDays(plan.planFile).get(0));
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        // Without the HISTORY extra, the calories field shows 0.
        assertEquals("0", text(done, R.id.txt_kcal));
        done.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
    }
}
