/*
 * Arms a reminder for each one-bit day mask in turn and reads the alarm back from
 * ShadowAlarmManager: the weekday it falls on, its 06:15 time, a first trigger within the coming
 * week, a weekly interval, its request code and the ONE_TIME extra; it then cancels it so every
 * round starts with no alarms. After that it arms a one-time reminder, and last one whose time
 * cannot be parsed, which must leave the alarm count unchanged.
 */
package com.talnotec.hiphop.hiphopworkout.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import app.model.Reminder;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;

/** The alarm times AlarmReceiver.scheduleAlarm arms for a reminder's day mask. */
@RunWith(RobolectricTestRunner.class)
public class AlarmScheduleTest {

    /** Day bit i is day i of the picker (Monday first); weekly alarms repeat every 7 days; mask 0 fires once. */
    @Test
    public void dayMaskAndNextAlarmTime() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Index i holds the Calendar weekday for day bit i, Monday first.
        int[] weekdays = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        Reminder weekly = new Reminder();
        weekly.id = 4;
        weekly.time = "06:15";
        for (int bit = 0; bit < 7; bit++) {
            // Exactly one bit per round: bit 3 gives mask 8 and must land on a Thursday.
            weekly.repeatDays = 1 << bit;
            // now is read before arming so the trigger can be bounded: no earlier than a second
            // before now, no later than a week after it.
            long now = System.currentTimeMillis();
            AlarmReceiver.scheduleAlarm(context, weekly);
            List<ScheduledAlarm> set = shadowOf(alarms).getScheduledAlarms();
            assertEquals(1, set.size());
            ScheduledAlarm alarm = set.get(0);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(weekdays[bit], at.get(Calendar.DAY_OF_WEEK));
            assertEquals(6, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(15, at.get(Calendar.MINUTE));
            assertTrue(alarm.triggerAtTime >= now - 1000 && alarm.triggerAtTime <= now + 7 * AlarmManager.INTERVAL_DAY);
            assertEquals(7 * AlarmManager.INTERVAL_DAY, alarm.interval);
            ShadowPendingIntent pending = shadowOf(alarm.operation);
            // The request code is the id times ten plus the bit: id 4 on Sunday, bit 6, gives 46.
            assertEquals(40 + bit, pending.getRequestCode());
            // The default true makes a missing extra fail this check just as a true one would.
            assertFalse(pending.getSavedIntent().getBooleanExtra("ONE_TIME", true));
            // Cancelling must remove the alarm, or the next round would find two.
            AlarmReceiver.cancelAlarm(context, weekly);
            assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        }

        Reminder once = new Reminder();
        once.id = 5;
        once.time = "23:59";
        once.repeatDays = 0;
        long now = System.currentTimeMillis();
        AlarmReceiver.scheduleAlarm(context, once);
        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        // A one-time alarm fires within the next day, with a minute of slack before now, and does
        // not repeat: interval 0.
        assertTrue(alarm.triggerAtTime >= now - 60_000 && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        assertEquals(0, alarm.interval);
        // Code 50 is id 5 times ten plus bit 0; the extras mark it one-time and carry the id, with
        // defaults that fail the checks if either is missing.
        assertEquals(50, shadowOf(alarm.operation).getRequestCode());
        assertTrue(shadowOf(alarm.operation).getSavedIntent().getBooleanExtra("ONE_TIME", false));
        assertEquals(5, shadowOf(alarm.operation).getSavedIntent().getIntExtra("ID_ONE_TIME", -1));

        // A malformed time arms nothing.
        once.id = 6;
        once.time = "7.30";
        AlarmReceiver.scheduleAlarm(context, once);
        // Still one alarm: the id 5 alarm stays, and the time "7.30" for id 6 adds none.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }
}
