/*
 * Robolectric tests of the rating prompt that a back press raises on a returning user's second
 * open. backOnSecondOpen seeds the default SharedPreferences, goes from SplashActivity into
 * FitnessActivity and presses back; each test then drives the RatingDialog found under tag "Rate"
 * through its star bar and its rate button. A low rating leads to a FeedbackDialog under tag
 * "rating", while five stars set IS_RATED and start a store intent. Both tests share the
 * preferences and the AppOpenManager singleton, whose appResumeEnabled and skipNextResume flags
 * change with the dialog.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;
import com.talnotec.hiphop.hiphopworkout.admodule.CustomRatingBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * Runs every task queued on the paused main looper, so posted fragment transactions and
     * dismissals have taken effect before an assertion reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A returning user's second open, from the launcher: back asks for a rating once; the flag is cleared. */
    private static FitnessActivity backOnSecondOpen(SharedPreferences prefs) {
        // commit writes synchronously, so SplashActivity already sees these values when it is
        // built on the next line.
        prefs.edit().putInt("OPEN_COUNT", 1).putBoolean("IS_FIRST_OPEN", false).putBoolean("IS_SHOW_ADS", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by two seconds, so the splash has started its next
        // activity before getNextStartedActivity reads the recorded intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        activity.onBackPressed();
        idle();
        // The default of true means this passes only if the prompt stored the flag as false.
        assertFalse(prefs.getBoolean("IS_SHOW_RATE", true));
        // The back press opened the dialog instead of finishing the activity.
        assertFalse(activity.isFinishing());
        return activity;
    }

    /**
     * Lays the bar out 500 px wide and 100 px high, so a touch at x = 500 × fraction lands at that
     * share of its width; only an ACTION_UP at mid-height is sent. With 0.5 the touch is at x 250.
     */
    private static void touchStar(CustomRatingBar bar, float fraction) {
        bar.layout(0, 0, 500, 100);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500 * fraction, 50, 0));
    }

    @Test
    public void lowRatingOpensFeedback() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        FitnessActivity activity = backOnSecondOpen(prefs);
        RatingDialog rating = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("Rate");
        // App-open resume is switched off while the dialog shows.
        assertFalse(AppOpenManager.getInstance().appResumeEnabled);

        touchStar(rating.ratingBar, 0.5f);
        // The touch at x 250 of 500 yields rating 3, and the subtitle switches to the low-rating
        // text.
        assertEquals(3, rating.rating);
        assertEquals(activity.getString(R.string.bad_subtitle), rating.subtitleView.getText().toString());
        rating.getView().findViewById(R.id.btn_rate).performClick();
        idle();
        // After the rate button the dialog is gone, resume is switched back on, and a low rating
        // is not stored as rated.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
        assertTrue(AppOpenManager.getInstance().appResumeEnabled);
        assertFalse(prefs.getBoolean("IS_RATED", false));

        // The feedback dialog uses the lowercase tag "rating", which is distinct from the rating
        // dialog's "Rate".
        FeedbackDialog feedback = (FeedbackDialog) activity.getSupportFragmentManager().findFragmentByTag("rating");
        ((EditText) feedback.getView().findViewById(R.id.edt_text_rate_body)).setText("More plans");
        feedback.getView().findViewById(R.id.btn_send).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rating"));

        // Asked once per start: the next back press leaves.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fiveStarsOpenStore() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        FitnessActivity activity = backOnSecondOpen(prefs);
        RatingDialog rating = (RatingDialog) activity.getSupportFragmentManager().findFragmentByTag("Rate");
        touchStar(rating.ratingBar, 1f);
        // A touch at the full width of 500 gives the good-rating subtitle.
        assertEquals(activity.getString(R.string.rating_good_subtitle), rating.subtitleView.getText().toString());
        rating.getView().findViewById(R.id.btn_rate).performClick();
        idle();
        assertTrue(prefs.getBoolean("IS_RATED", false));
        // Rating high stores IS_RATED and sets skipNextResume before the store intent is started.
        assertTrue(AppOpenManager.getInstance().skipNextResume);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // Rated: the next back press leaves.
        prefs.edit().putBoolean("IS_SHOW_RATE", true).commit();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
