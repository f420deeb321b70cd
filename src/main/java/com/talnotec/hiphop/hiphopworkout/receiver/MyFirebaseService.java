/*
 * Turns push messages into local notifications. onMessageReceived copies the message's title and
 * body onto a notification whose tap opens SplashActivity, registers the heads-up channel on
 * Android 8 and up, and posts it under a fixed id. onNewToken only logs that a new registration
 * token arrived.
 */
package com.talnotec.hiphop.hiphopworkout.receiver;

import notification.NotificationChannelHelper;

import compat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Shows a notification for incoming messages that carry a notification payload.
 */
public class MyFirebaseService extends FirebaseMessagingService {


    /**
     * Firebase calls this while the app is in the foreground; a notification message arriving in
     * the background is displayed by the Firebase SDK itself and does not reach this method.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a notification are ignored and nothing is shown.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d("MyFirebaseService", "Message notification title: " + remoteMessage.getNotification().getTitle());
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();

            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP reuses a SplashActivity already in the task by closing the activities
            // above it, instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // One-shot, so this PendingIntent can launch the activity only once; both version
                // branches build it the same way.
                pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "FIREBASE_ID");
            notificationBuilder.mNotification.icon = 2131231114; //set icon for notification
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), 2131231114)); //set icon for notification
            notificationBuilder.mContentTitle = NotificationBuilder.limitCharSequenceLength(title);
            notificationBuilder.mContentText = NotificationBuilder.limitCharSequenceLength(body);

            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            Notification notification = notificationBuilder.mNotification;
            // Sound, stream and audio attributes are set on the Notification directly; on Android
            // 8 and up the channel's own sound settings take precedence.
            notification.sound = defaultSoundUri;
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            notification.audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            notificationBuilder.mContentIntent = pendingIntent;
            // DEFAULT_ALL requests the default sound, vibration and lights on versions that
            // predate channels.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.mPriority = NotificationManager.IMPORTANCE_HIGH;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating the channel again on each message keeps the settings the user already
                // chose for it.
                NotificationChannel channel = NotificationChannelHelper.notificationHeadsUp();
                notificationManager.createNotificationChannel(channel);
            }

            // Fixed id 0 means each new message replaces the notification still shown from the
            // previous one.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token value itself is neither logged nor stored here.
        Log.d("MyFirebaseService", "Refreshed token");
    }


}
