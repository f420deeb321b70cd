/*
 * Checks SplashActivity's start-up routing and its one-time notice under Robolectric. Each test
 * uses the same default preferences as the app, so flags written during a test (OK_SPLASH,
 * IS_FIRST_OPEN, IS_SHOW_ADS) decide what the next splash built in that test does. afterSplash
 * lets the splash's delayed hand-off run and returns the intent it started, so routing tests only
 * differ in the flags stored first.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Advances the paused main looper by two seconds of fake time so the delayed hand-off fires;
     * the splash must then be finishing, and the next started intent names the screen that
     * follows.
     */
    private static Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void okHidesTheNoticeFromTheNextStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_notice).getVisibility());
        splash.findViewById(R.id.splash_ok).performClick();
        assertFalse(prefs().getBoolean("OK_SPLASH", true));
        // A second splash built in the same test reads the stored OK_SPLASH=false and shows the
        // notice as gone from the start.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_notice).getVisibility());
    }

    @Test
    public void firstOpenGoesToLanguageChoice() {
        // With no flags stored, the defaults send a first-time user to the language screen.
        assertEquals(LanguageFirstOpenActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void returningUserGoesToMainScreen() {
        // Without ads the splash waits its short delay instead of a splash interstitial.
        prefs().edit().putBoolean("IS_FIRST_OPEN", false).putBoolean("IS_SHOW_ADS", false).commit();
        assertEquals(FitnessActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
