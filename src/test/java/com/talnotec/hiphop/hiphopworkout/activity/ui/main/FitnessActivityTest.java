/*
 * Tests the main screen: open counting, the plan list, the navigation drawer and its destinations,
 * the daily alarm set on first open, the premium toolbar item, and the update prompt driven by
 * Remote Config. Every test starts the activity through start(), which grants the notification
 * permission first, so the alarm and notification paths run. prefs() reads the same default
 * preferences that the activity writes. The static isFirstLaunch flag is shared by all activity
 * instances in the process, so the tests that check the update dialog set it to true first.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ExploreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.RecommendActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class FitnessActivityTest {

    /**
     * The default shared preferences of the test application, the same file the activity reads and
     * writes.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Granted before building, so everything setup does with notifications sees the permission.
     */
    private static FitnessActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mainScreenListsPlansAndItsDrawerReachesEachDestination() {
        // With OPEN_COUNT at 3 before launch, one launch must leave it at 4, so each creation adds
        // exactly one.
        prefs().edit().putInt("OPEN_COUNT", 3).commit();
        FitnessActivity activity = start();
        assertEquals(4, prefs().getInt("OPEN_COUNT", 0));
        RecyclerView plans = activity.findViewById(R.id.rv_plans);
        // At least five rather than an exact number, because the adapter also holds section
        // headers.
        assertTrue(plans.getAdapter().getItemCount() >= 5);

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // onSupportNavigateUp must return true here, since the Up action is handled by opening the
        // drawer.
        assertTrue(activity.onSupportNavigateUp()); // Up on a top-level screen opens the drawer
        for (int frame = 0; frame < 40; frame++) { // let the drawer slide in (nothing draws here)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Called by hand because no drawing takes place to call it; each call moves the
            // drawer's scroller one step.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.nav_view)));
        int[] destinations = {R.id.favoriteFragment, R.id.progressFragment, R.id.historyFragment,
                R.id.settingsFragment, R.id.homeFragment};
        // homeFragment comes last, so the loop also checks navigating back to the start
        // destination.
        for (int destination : destinations) {
            activity.findViewById(destination).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each clicked drawer item must leave the controller on the same id, so the menu item
            // ids have to match the navigation graph's destination ids.
            assertEquals(destination, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        }
    }

    @Test
    public void drawerOpensExploreDietPlanAndRecommendedApps() {
        FitnessActivity activity = start();
        int[] items = {R.id.exploreActivity, R.id.dietActivity, R.id.recommendActivity};
        Class<?>[] screens = {ExploreActivity.class, DietActivity.class, RecommendActivity.class};
        for (int i = 0; i < items.length; i++) {
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(items[i], 0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each opened screen is built with the intent that was started and must still be open
            // after setup.
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), opened).setup().get().isFinishing());
        }
    }

    /** Notifications allowed: the first open arms one daily alarm, which posts the lock-screen notification. */
    @Test
    public void firstOpenArmsTheDailyNotificationOnce() {
        FitnessActivity first = start();
        // FIRST_REMIND must be written as false; the default true makes a missing key fail.
        assertFalse(prefs().getBoolean("FIRST_REMIND", true));
        // A second start, with FIRST_REMIND now false, must schedule no alarm of its own.
        assertTrue(shadowOf(start().getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        List<ScheduledAlarm> alarms = shadowOf(first.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertTrue(shadowOf(alarms.get(0).operation).getSavedIntent().getBooleanExtra("DAILY_TIME", false));
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(0).interval);

        // Firing the alarm sends its pending intent; idling then lets the receiver post the
        // notification.
        shadowOf(first.getSystemService(AlarmManager.class)).fireAlarm(alarms.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification daily = shadowOf(notifications).getNotification(6789);
        assertEquals("default", daily.getChannelId());
        // The channel must be registered, because a notification on a missing channel is not shown
        // on API 26 and later.
        assertTrue(notifications.getNotificationChannel("default") != null);
    }

    /** The remove-ads item is covered by RemoveAdsMenuTest. */
    @Test
    public void premiumItemOpensThePremiumScreen() {
        FitnessActivity activity = start();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item is looked up in the toolbar's menu, so that menu must already be inflated by
        // setup.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_premium));
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsOfferedOncePerProcess() {
        // Set back to true because another test in the same process may have cleared it.
        FitnessActivity.isFirstLaunch = true;
        // With app_version_code 15 as the Remote Config default, the update dialog must appear on
        // start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_version_code", 15));
        FitnessActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update New Version!",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // reset clears the latest-dialog record, so a null afterwards means the second start
        // showed no dialog because isFirstLaunch had been cleared.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void currentVersionIsNotOffered() {
        FitnessActivity.isFirstLaunch = true;
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // Even when no newer version is offered, the first check must still clear isFirstLaunch.
        assertFalse(FitnessActivity.isFirstLaunch);
    }
}
