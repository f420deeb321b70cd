/*
 * Turns stored reminders into AlarmManager broadcasts, and turns those broadcasts back into
 * notifications. scheduleAlarm and cancelAlarm derive the same request codes from a reminder's id
 * and day bitmask, so a cancel reaches only the alarms whose codes and target match what was
 * scheduled. scheduleDailyAlarm arms a separate daily alarm, marked by the DAILY_TIME extra. When
 * any of these alarms fires, onReceive holds a short wake lock and posts either the daily
 * lock-screen notification or the reminder notification. For a one-time reminder it also hands the
 * id to ReminderWorker, which sets that reminder's stored state to 0.
 */
package com.talnotec.hiphop.hiphopworkout.receiver;

import notification.NotificationChannelHelper;

import compat.NotificationBuilder;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.model.Reminder;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.BaseBundle;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify.LockScreenActivity;
import com.talnotec.hiphop.hiphopworkout.service.ReminderWorker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Acts both as the scheduler, through static methods callable with any Context, and as the
 * receiver every alarm here targets, since each PendingIntent points back at this class.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** Same as scheduleAlarm; the first-setup screen calls it under this name. */
    public static void setAlarm(Context context, Reminder reminder) {
        scheduleAlarm(context, reminder);
    }

    /**
     * reminder.time must be "HH:mm". repeatDays is a bitmask: 0 means one alarm, and bit i is the
     * i-th day of the reminder screen's day picker (bit 0 = Monday ... bit 6 = Sunday). Request
     * codes are id * 10 for a one-time alarm and id * 10 + i for each repeat day. For example, id 3
     * with bit 2 set gives code 32 on Wednesday.
     */
    public static void scheduleAlarm(Context context, Reminder reminder) {
        // getSystemService may return null; both scheduling branches check alarmMgr before use, so
        // a missing service silently schedules nothing.
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only hour and minute matter: parsing "HH:mm" gives a Date on the epoch day, and just its
        // hours and minutes are copied onto a current Calendar below. dateFormat only feeds the
        // debug log.
        DateFormat inFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());

        Date date = null;
        try {
            // A time that cannot be parsed throws ParseException, caught at the end, so no alarm
            // is set for that reminder.
            date = inFormat.parse(reminder.time);

            if (reminder.repeatDays == 0) {
                //One time alarm
                Calendar alarmCal = Calendar.getInstance();
                alarmCal.set(Calendar.HOUR_OF_DAY, date.getHours());
                alarmCal.set(Calendar.MINUTE, date.getMinutes());
                // Seconds are zeroed so the alarm lands on the minute; milliseconds keep whatever
                // value the current time had.
                alarmCal.set(Calendar.SECOND, 0);
                // Example: at 08:30, a reminder for 07:00 is 1.5 hours in the past, so it moves to
                // 07:00 tomorrow; a reminder for 09:00 stays today.
                if (alarmCal.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) { //if time in past, add 1 day
                    alarmCal.add(Calendar.DAY_OF_MONTH, 1);
                }

                Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                // onReceive reads these extras to know that this alarm fires once and which
                // reminder's state ReminderWorker should update afterwards.
                alarmIntent.putExtra("ONE_TIME", true);
                alarmIntent.putExtra("ID_ONE_TIME", reminder.id);

                PendingIntent alarmPendingIntent;
                // From Android 12, FLAG_UPDATE_CURRENT makes a reschedule with the same request
                // code reuse the PendingIntent with fresh extras. Below that, the intent is
                // one-shot and can be sent only once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                    alarmPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    alarmPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10, alarmIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }

                if (alarmMgr != null) {
                    // set is inexact from API 19, so the alarm may fire somewhat after the
                    // computed time. Setting again with an equal PendingIntent replaces the
                    // earlier alarm instead of adding one.
                    alarmMgr.set(AlarmManager.RTC_WAKEUP, alarmCal.getTimeInMillis(), alarmPendingIntent);
                }
            } else {
                //Repeat alarm
                for (int i = 0; i < 7; i++) {
                    // Each set bit gets its own weekly alarm, and bits above 6 are ignored.
                    // Example: repeatDays 5 (binary 101) schedules Monday with code id*10 and
                    // Wednesday with code id*10+2.
                    if (((reminder.repeatDays >> i) & 1) == 1) {
                        Calendar alarmCal = Calendar.getInstance();
                        alarmCal.set(Calendar.HOUR_OF_DAY, date.getHours());
                        alarmCal.set(Calendar.MINUTE, date.getMinutes());
                        alarmCal.set(Calendar.SECOND, 0);
                        // Maps the picker index to Calendar's constants (SUNDAY = 1 ... SATURDAY =
                        // 7): i = 0 gives 2, Monday, and i = 6 gives 7 % 7 + 1 = 1, Sunday. The
                        // date moves within the current Calendar week, which can put it before
                        // today.
                        alarmCal.set(Calendar.DAY_OF_WEEK, (i + 1) % 7 + 1);
                        // Any result earlier than now, whether an earlier weekday or today at an
                        // earlier time, is pushed exactly one week ahead.
                        if (alarmCal.getTimeInMillis() < Calendar.getInstance().getTimeInMillis()) { //if time in past, add 1 week
                            alarmCal.add(Calendar.DAY_OF_MONTH, 7);
                        }

                        Log.d("HAHA", "set alarm on :" + dateFormat.format(alarmCal.getTime()));

                        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
                        alarmIntent.putExtra("ONE_TIME", false);
                        // For repeating alarms onReceive sees ONE_TIME as false and never reads
                        // this id, so no worker is started for them.
                        alarmIntent.putExtra("ID_ONE_TIME", reminder.id * 10 + i);

                        // 7 × 86,400,000 = 604,800,000 ms between firings.
                        final long INTERVAL_WEEK = AlarmManager.INTERVAL_DAY * 7;

                        PendingIntent alarmPendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            alarmPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10 + i, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        } else {
                            // Not one-shot: the weekly alarm fires this same intent again.
                            alarmPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10 + i, alarmIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }

                        if (alarmMgr != null) {
                            // Repeating alarms are inexact from API 19, so later firings may drift
                            // from the exact weekday time; only the first trigger is the computed
                            // date.
                            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, alarmCal.getTimeInMillis(), INTERVAL_WEEK, alarmPendingIntent);
                        }
                    }
                }
            }

        } catch (ParseException e) {
            // A parse failure only prints the stack trace; the caller is not told that no alarm
            // was set.
            e.printStackTrace();
        }
    }

    /**
     * Arms the daily lock-screen notification: an inexact alarm repeating every day, the first a
     * day from now. Request code 1 is clear of the reminders' codes (id * 10 and up), and arming
     * it again replaces it.
     */
    public static void scheduleDailyAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class).putExtra("DAILY_TIME", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, alarmIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmMgr != null) {
            // Inexact repeating lets the system batch this alarm, so the daily notifications can
            // arrive more or less than exactly 24 hours apart.
            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Rebuilds PendingIntents with the same request codes and cancels them. The intents carry no
     * extras, which still matches, because PendingIntent equality compares action, data, type,
     * component and categories but not extras. Only days whose bit is set in the current
     * repeatDays are cancelled, so the bitmask must still be the one used when scheduling.
     */
    public static void cancelAlarm(Context context, Reminder reminder) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr != null) {
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                pendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10, alarmIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }

            // The alarm at code id*10 is cancelled whatever repeatDays holds.
            alarmMgr.cancel(pendingIntent);

            if (reminder.repeatDays > 0) {
                for (int i = 0; i < 7; i++) {
                    if (((reminder.repeatDays >> i) & 1) == 1) {
                        Intent intent = new Intent(context, AlarmReceiver.class);

                        PendingIntent dayPendingIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                            dayPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10 + i, intent, PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            dayPendingIntent = PendingIntent.getBroadcast(context, reminder.id * 10 + i, intent, PendingIntent.FLAG_IMMUTABLE);
                        }

                        alarmMgr.cancel(dayPendingIntent);
                    }
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        //wake up device
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = null;
        // A partial wake lock keeps the CPU running while the notification is built; acquire(1000)
        // caps it at one second if release is never reached.
        if (powerManager != null) wakeLock = powerManager.newWakeLock(
PowerManager.PARTIAL_WAKE_LOCK,"home_workout");
        if (wakeLock != null)wakeLock.acquire(1000);


        Log.d("AlarmReceiver", "onReceive Start notification!!! isDaily =" + intent.getBooleanExtra("DAILY_TIME",false));
        // Read once here and used only by the reminder branch, to tell one-time alarms from
        // repeating ones.
        BaseBundle extras = intent.getExtras();

        //daily notification
        if (intent.getBooleanExtra("DAILY_TIME",false)) {
            Log.d("AlarmReceiver", "sendLockscreenWidgetNotification!!!!");
            // From Android 13 the POST_NOTIFICATIONS runtime permission is required; without it
            // nothing is posted, and the daily alarm keeps repeating.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // A fixed id makes each day's notification replace the previous one.
                int NOTIFY_ID = 6789;

                Intent activityIntent = new Intent(context, SplashActivity.class);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                Intent lockscreenIntent = new Intent(context, LockScreenActivity.class);
                lockscreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Shares request code 0 with the splash intent but targets another activity, so
                // the two PendingIntents stay distinct.
                PendingIntent pendingLockscreenIntent = PendingIntent.getActivity(context, 0, lockscreenIntent, PendingIntent.FLAG_IMMUTABLE);


                NotificationBuilder builder = new NotificationBuilder(context, "default");
                builder.mNotification.icon = 2131231096;
                builder.mContentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(2132017182));
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                builder.mPriority = Notification.PRIORITY_HIGH;
                builder.mCategory = Notification.CATEGORY_CALL;
                builder.mContentIntent = pendingIntent;

                // The full-screen lock-screen intent is attached only when the remote config value
                // enable_lock reads true; otherwise only the normal notification is shown.
                if (FirebaseRemoteConfig.getInstance().getBoolean("enable_lock")) {
                    // show the lock screen activity as a full screen intent
                    builder.mFullScreenIntent = pendingLockscreenIntent;
                    builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
                }

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creating a channel that already exists keeps the importance the user
                        // gave it, so this can run on every firing.
                        notificationManager.createNotificationChannel(NotificationChannelHelper.createDailyChannel());
                    }
                    // Cancelling first makes the system post the notification anew rather than
                    // update the one already shown.
                    notificationManager.cancel(NOTIFY_ID);
                    notificationManager.notify(NOTIFY_ID, builder.build());
                }
            }


        } else {
            //reminder notification

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                notificationManager.createNotificationChannel(NotificationChannelHelper.createReminderChannel());
            }

            Intent activityIntent = new Intent(context, SplashActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // On Android 8 and up the notification shows only if a channel with this id exists.
            NotificationBuilder builder = new NotificationBuilder(context, "com.talnotec.hiphop.hiphopworkout.reminder");
            Notification notification = builder.mNotification;

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                builder.mPriority = NotificationManager.IMPORTANCE_HIGH;
            }

            notification.icon = 2131231096;
            notification.iconLevel = 1;
            builder.mContentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(2132017681));
            builder.mContentIntent = pendingIntent;
            builder.mPriority = Notification.PRIORITY_HIGH;
            builder.mContentText = NotificationBuilder.limitCharSequenceLength("Get fit now");
            // The pattern alternates wait and vibrate in milliseconds: wait 1 s, vibrate 1 s, wait
            // 1 s, vibrate 1 s, wait 1 s.
            notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            builder.setDefaults(Notification.DEFAULT_SOUND);
            // Auto-cancel removes the notification once the user taps it.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getApplicationContext().getResources(), 2131231114));


            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Every reminder posts with id 1, so a newer reminder replaces one still showing.
                notificationManager.notify(1, builder.build());
            }


            // Only one-time alarms carry ONE_TIME true; repeating alarms stay scheduled, so their
            // reminder keeps its state.
            if (extras != null && extras.getBoolean("ONE_TIME")) {
                Log.d("AlarmReceiver", "onReceive one time notification!!!");
                HashMap<String, Object> input = new HashMap<>();
                // For a one-time alarm ID_ONE_TIME holds the plain reminder id; getInt returns 0
                // when the key is missing.
                input.put("REMINDER_ID", extras.getInt("ID_ONE_TIME"));

                Data inputData = new Data(input);
                Data.toByteArrayInternal(inputData);

                OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ReminderWorker.class);
                requestBuilder.setInputData(inputData);
                OneTimeWorkRequest saveRequest = requestBuilder.build();
                // The worker runs later, outside this receiver's lifetime, and sets the state of
                // the reminder with that id to 0.
                WorkManager.getInstance(context).enqueue(saveRequest);
            } else {
                Log.d("AlarmReceiver", "onReceive repeat notification!!!");
            }
        }

        // Releases the wake lock once the work above is done, ahead of its one-second timeout.
        if (wakeLock != null)wakeLock.release();
    }


}
