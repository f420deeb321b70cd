/*
 * Checks AppOpenManager, the singleton that holds a loaded app-open ad in primaryAd and shows it
 * when the app comes back to the foreground. Each test starts FitnessActivity and lets two seconds
 * pass so the first ad loads. It then simulates leaving and returning through the activity
 * controller. The first test follows the shown path: the "Welcome Back!" progress dialog, the ad,
 * then a reload. The second sets skipNextResume and adsRemoved and checks that neither return
 * shows anything.
 */
package com.talnotec.hiphop.hiphopworkout.admodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.kaopiz.kprogresshud.KProgressHUD;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static void idle() {
        // Two seconds of clock time cover both the ad load and the welcome dialog's time on
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Leaves the app and comes back. */
    private static void backToForeground(ActivityController<FitnessActivity> controller) {
        // Stop followed by restart and resume is the transition these tests use as a return to the
        // foreground.
        controller.pause().stop();
        controller.restart().resume();
    }

    /** Back in the foreground, the cached ad shows after "Welcome Back!" and a fresh one loads. */
    @Test
    public void showsCachedAdOnForeground() {
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        idle();
        AppOpenManager manager = AppOpenManager.getInstance();
        Object cached = manager.primaryAd;
        assertNotNull(cached);
        // The first start shows no dialog; only a later return does.
        assertNull(ShadowDialog.getLatestDialog());

        backToForeground(controller);
        KProgressHUD.ProgressDialog dialog = (KProgressHUD.ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Welcome Back!", dialog.mLabel);
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.primaryAd);
        // After the cached ad is shown, a new ad object takes its place.
        assertNotSame(cached, manager.primaryAd);
    }

    /** No ad while ads are removed, nor on the one return a click asked to skip. */
    @Test
    public void gatesKeepAdAway() {
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        idle();
        AppOpenManager manager = AppOpenManager.getInstance();
        Object cached = manager.primaryAd;

        // skipNextResume affects one return only and is cleared by it.
        manager.skipNextResume = true;
        backToForeground(controller);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(manager.skipNextResume);

        manager.adsRemoved = true;
        backToForeground(controller);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // With ads removed the cached ad is neither shown nor replaced; the same object is still
        // held after both gated returns.
        assertSame(cached, manager.primaryAd);
    }
}
