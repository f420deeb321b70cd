/*
 * Builds the app's three NotificationChannel objects, each with high importance, a visible name
 * and a description. They take effect only once passed to
 * NotificationManager.createNotificationChannel. NotificationChannel exists from API 26, so these
 * methods are for that level and above.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's notification channels: the workout reminder, the daily lock-screen notification and
 * heads-up push messages. Their ids match the ones the notification builders use.
 */
public final class NotificationChannelHelper {
    public static final String REMINDER_CHANNEL_ID = "com.talnotec.hiphop.hiphopworkout.reminder";
    /**
     * On API 26 and above, a notification posted with a channel id that has no registered channel
     * is not shown, so these ids must match the ones used when building notifications.
     */
    public static final String HEADS_UP_CHANNEL_ID = "FIREBASE_ID";
    public static final String DAILY_CHANNEL_ID = "default";

    private NotificationChannelHelper() {
    }

    /**
     * IMPORTANCE_HIGH lets the notification make a sound and appear as heads-up. Once a channel
     * exists, the user's settings take precedence, and later changes to its importance here are
     * not applied by the system.
     */
    public static NotificationChannel createReminderChannel() {
        NotificationChannel channel = new NotificationChannel(REMINDER_CHANNEL_ID, "Workout reminder",
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Daily reminder to do your workout");
        return channel;
    }

    public static NotificationChannel createDailyChannel() {
        NotificationChannel channel = new NotificationChannel(DAILY_CHANNEL_ID, "Daily workout",
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Daily invitation to work out, also on the lock screen");
        return channel;
    }

    public static NotificationChannel notificationHeadsUp() {
        NotificationChannel channel = new NotificationChannel(HEADS_UP_CHANNEL_ID, "Notifications",
                NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("News and offers");
        return channel;
    }
}
