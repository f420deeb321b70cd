/*
 * Robolectric tests that drive real screens and check where ads show. They cover a banner that
 * follows preference flags, an interstitial wrapped around Back, and a native ad the workout
 * screen preloads for the result screen. Preferences are written with commit so each new activity
 * reads them when it is created.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Every placement asks SettingsHelper.D() (IS_SHOW_ADS), usually SettingsHelper.s() (not premium) and a remote flag. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Clears the AdManager singleton so no preloaded ad carries over from an earlier test.
        AdManager.instance = null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where ad loads and their callbacks
        // are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AdView banner() {
        // Builds a new activity on each call, so the banner reflects the preferences as they stand
        // now.
        SetGoalActivity activity = Robolectric.buildActivity(SetGoalActivity.class).setup().get();
        idle();
        return activity.findViewById(R.id.adView);
    }

    @Test
    public void bannerOnlyWhileAdsAllowed() {
        AdView shown = banner();
        assertEquals(View.VISIBLE, shown.getVisibility());
        // With ads allowed, the banner holds a child whose text is "Ad".
        assertEquals("Ad", ((TextView) shown.getChildAt(0)).getText().toString());

        prefs.edit().putBoolean("IS_SHOW_ADS", false).commit();
        AdView removed = banner();
        assertEquals(View.GONE, removed.getVisibility());
        assertEquals(0, removed.getChildCount());

        // IS_SHOW_ADS is on again, so the banner is hidden here by PREMIUM_MEMBER alone.
        prefs.edit().putBoolean("IS_SHOW_ADS", true).putBoolean("PREMIUM_MEMBER", true).commit();
        assertEquals(View.GONE, banner().getVisibility());
    }

    /** Back shows the preloaded interstitial and leaves once it closes; without ads it leaves at once. */
    @Test
    public void interstitialWrapsBack() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        idle();
        AdManager manager = AdManager.getInstance();
        // storage holds the interstitial preloaded when the screen opened.
        assertNotNull(manager.storage);
        diet.onBackPressed();
        assertTrue(manager.flag);
        // Back only starts the ad, and the screen stays open until the ad's close callback runs on
        // the looper.
        assertFalse(diet.isFinishing());
        idle();
        assertTrue(diet.isFinishing());
        assertFalse(manager.flag);
        // The shown ad is used up, leaving nothing to show again.
        assertNull(manager.storage);

        prefs.edit().putBoolean("IS_SHOW_ADS", false).commit();
        // A fresh manager, so the no-ads screen cannot use an ad loaded while ads were on.
        AdManager.instance = null;
        DietActivity noAds = Robolectric.buildActivity(DietActivity.class).setup().get();
        idle();
        assertNull(AdManager.getInstance().storage);
        noAds.onBackPressed();
        assertTrue(noAds.isFinishing());
    }

    /** The workout screen preloads the native ad the result screen shows. */
    @Test
    public void workoutPreloadsResultNative() {
        // MediaInfo(3_600_000, 0) gives every media file an hour's length and no preparation
        // delay, so playback does not end during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        Intent toPreview = new Intent(app, PreviewActivity.class)
                .putExtra("PLAN", app.repository.getWorkoutPlans().get(2)).putExtra("DAY_NUMBER", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btn_start).performClick();
        idle();
        // Opens the workout screen with the intent that the Start button fired.
        Robolectric.buildActivity(WorkoutActivity.class, shadowOf(preview).getNextStartedActivity()).setup();
        idle();
        assertNotNull(app.nativeAdHolder.nativeAdData.getValue());
    }
}
