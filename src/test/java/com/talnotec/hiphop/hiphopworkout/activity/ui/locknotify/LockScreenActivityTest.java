/*
 * Tests the lock screen and the daily alarm that leads to it. The first test builds
 * LockScreenActivity over a locked keyguard and advances the clock. It then compares the time and
 * date text with the same formats applied to the current time, and checks that unlock restarts
 * SplashActivity in a fresh task. The second test calls AlarmReceiver.onReceive directly three
 * times: without the notification permission nothing is posted; with it, a notification with a
 * splash content intent and a lock-screen full-screen intent is posted; and once the enable_lock
 * default is false, the full-screen intent is left out.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    /** The lock screen shows over the keyguard with a ticking clock; unlock opens the app afresh. */
    @Test
    public void showsClockAndUnlockOpensSplash() {
        // The lock screen comes up over a locked device.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Intent start = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, start).setup().get();
        // Advances the main looper's clock by 61 seconds, so anything posted to run within that
        // time has run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shadowOf(activity).getShowWhenLocked());
        Date now = new Date();
        // The expected text is formatted with the default locale and the current time, so the
        // screen must use these same patterns.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now),
                ((TextView) activity.binding.timeText).getText().toString());
        assertEquals(new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault()).format(now),
                ((TextView) activity.binding.dateText).getText().toString());

        ((TextView) activity.binding.buttonUnlock).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // The lock screen must finish after starting the splash, so it does not stay behind it.
        assertTrue(activity.isFinishing());
    }

    /** The daily alarm posts the lock-screen notification when notifications are allowed. */
    @Test
    public void dailyAlarmPostsLockScreenNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Intent daily = new Intent(app, AlarmReceiver.class).putExtra("DAILY_TIME", true);
        // Without POST_NOTIFICATIONS granted, the receiver posts nothing under this id.
        new AlarmReceiver().onReceive(app, daily);
        assertNull(shadowOf(notifications).getNotification(6789));

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new AlarmReceiver().onReceive(app, daily);
        Notification shown = shadowOf(notifications).getNotification(6789);
        assertEquals("default", shown.getChannelId());
        assertEquals(Notification.CATEGORY_CALL, shown.category);
        assertEquals(app.getString(R.string.daily_workout_title), shadowOf(shown).getContentTitle().toString());
        // A tap on the notification opens the splash, while the full-screen intent targets the
        // lock screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(LockScreenActivity.class.getName(),
                shadowOf(shown.fullScreenIntent).getSavedIntent().getComponent().getClassName());

        // Remote Config defaults apply when no fetched value exists; with enable_lock false, the
        // third call still posts under the same id but leaves out the full-screen intent.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("enable_lock", false));
        new AlarmReceiver().onReceive(app, daily);
        assertNull(shadowOf(notifications).getNotification(6789).fullScreenIntent);
    }
}
