/*
 * Exercises the reminder alarm path end to end: reminders are written with DatabaseHelper, armed
 * with AlarmReceiver.scheduleAlarm and fired through ShadowAlarmManager, and the work they start
 * must post the notification and update the stored reminder. setUp swaps in a WorkManager whose
 * executors all run tasks inline, so enqueued work finishes before the next line and the tests
 * need no waiting; tearDown removes it again. The second test enqueues ReminderSetWorker directly
 * and checks which alarms it re-arms.
 */
package com.talnotec.hiphop.hiphopworkout.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import app.model.Reminder;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.service.ReminderSetWorker;
import database.DatabaseHelper;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;
    private NotificationManager notifications;
    private AlarmManager alarms;

    /**
     * The delegate replaces what WorkManager.getInstance returns for the rest of the test, and the
     * final true gives WorkManagerImpl an in-memory test database in place of one on disk.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        alarms = app.getSystemService(AlarmManager.class);
        Configuration config = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        // As WorkManager's own test set-up does: work runs inline, on the calling thread.
        Executor inline = new SynchronousExecutor();
        // SerialExecutorImpl keeps submitted tasks in order; wrapping the inline executor, it runs
        // each one as soon as it is submitted.
        SerialExecutorImpl serial = new SerialExecutorImpl(inline);
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new TaskExecutor() {
            @Override
            public Executor getMainThreadExecutor() {
                return inline;
            }

            @Override
            public SerialExecutor getSerialTaskExecutor() {
                return serial;
            }
        }, true));
    }

    @After
    public void tearDown() {
        // Clearing the delegate lets the next test build its own instance instead of reusing one
        // tied to this test's application.
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Inserts a reminder and keeps the id insertReminder returns, since alarm request codes are
     * derived from it.
     */
    private static Reminder store(String time, int days, int enabled) {
        Reminder reminder = new Reminder();
        reminder.time = time;
        reminder.repeatDays = days;
        reminder.enabled = enabled;
        reminder.id = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).insertReminder(reminder);
        return reminder;
    }

    /**
     * Class name of the component the pending intent was created for, read from its saved intent.
     */
    private static String target(android.app.PendingIntent pending) {
        return shadowOf(pending).getSavedIntent().getComponent().getClassName();
    }

    /** ReminderWorker: an alarm posts the reminder notification; a one-time reminder is then switched off, a weekly one stays on. */
    @Test
    public void alarmNotifiesAndSwitchesOffOneTimeReminder() {
        // Mask 0 makes a one-time reminder and mask 1 a weekly Monday one, each armed with a
        // single alarm; firing every alarm sends its pending intent to the receiver, whose work
        // runs inline, and idle then flushes what it posted to the main looper.
        Reminder once = store("18:45", 0, 1);
        AlarmReceiver.scheduleAlarm(app, once);
        Reminder weekly = store("08:00", 1, 1);
        AlarmReceiver.scheduleAlarm(app, weekly);
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            shadowOf(alarms).fireAlarm(alarm);
        }
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder notification is expected under id 1, on a channel that must exist, with a
        // vibration pattern of five one-second values.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("com.talnotec.hiphop.hiphopworkout.reminder", shown.getChannelId());
        assertTrue(notifications.getNotificationChannel(shown.getChannelId()) != null);
        assertEquals(app.getString(R.string.time_to_work_out), shadowOf(shown).getContentTitle().toString());
        assertEquals("Get fit now", shadowOf(shown).getContentText().toString());
        assertArrayEquals(new long[] {1000, 1000, 1000, 1000, 1000}, shown.vibrate);
        assertEquals(SplashActivity.class.getName(), target(shown.contentIntent));
        // Tapping it must open SplashActivity as the root of a fresh task, so both flags are
        // required.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                shadowOf(shown.contentIntent).getSavedIntent().getFlags());
        // The test reads the rows in insertion order: the one-time reminder is switched off after
        // firing, the weekly one stays on.
        List<Reminder> stored = DatabaseHelper.getInstance(app).getAllReminders();
        assertEquals(0, stored.get(0).enabled);
        assertEquals(1, stored.get(1).enabled);
    }

    /** ReminderSetWorker: re-arms the alarms of the reminders that are on (the first-setup one is), and only those. */
    @Test
    public void reminderSetWorkerReArmsEnabledReminders() throws Exception {
        // addReminder is a second insert path and enabled is never set here, yet the worker must
        // treat this reminder as on. Mask 127 sets all seven day bits, 1+2+4+8+16+32+64.
        Reminder setup = new Reminder(); // as the first-setup screen stores its daily reminder
        setup.type = 1;
        setup.repeatDays = 127;
        setup.time = "07:00";
        setup.id = DatabaseHelper.getInstance(app).addReminder(setup);
        // Mask 3, Monday and Tuesday, but switched off: it must arm neither day.
        store("09:00", 3, 0);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ReminderSetWorker.class).build();
        WorkManager.getInstance(app).enqueue(request);
        shadowOf(Looper.getMainLooper()).idle();
        // get() waits on the future, already complete here because the work ran inline.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState());
        List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
        // Seven alarms, one per day bit of 127, and each request code divided by ten must give the
        // setup reminder's id, so none belongs to the switched-off one.
        assertEquals(7, set.size());
        for (ScheduledAlarm alarm : set) {
            assertEquals(setup.id, shadowOf(alarm.operation).getRequestCode() / 10);
        }
    }
}
