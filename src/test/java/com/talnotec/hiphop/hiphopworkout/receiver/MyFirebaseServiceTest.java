/*
 * Calls MyFirebaseService.onMessageReceived directly on a service Robolectric created and reads
 * the outcome from the shadow NotificationManager: a message with no notification part must post
 * nothing, and one with a notification payload must post it on a high-importance channel with a
 * tap action that opens SplashActivity.
 */
package com.talnotec.hiphop.hiphopworkout.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.google.firebase.messaging.RemoteMessage;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseServiceTest {

    /** A push with a notification payload shows it heads-up; tapping opens the app. Data-only pushes show nothing. */
    @Test
    public void pushMessageShowsNotificationOpeningSplash() {
        MyFirebaseService service = Robolectric.setupService(MyFirebaseService.class);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // No notification part and an empty data bundle: the manager must stay empty.
        service.onMessageReceived(new RemoteMessage(null, new Bundle()));
        assertEquals(0, shadowOf(manager).size());

        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("New plan", "3 new workouts"), new Bundle()));
        // The pushed notification is expected under id 0; IMPORTANCE_HIGH on its channel is what
        // lets it appear heads-up.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals("FIREBASE_ID", shown.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("FIREBASE_ID").getImportance());
        assertEquals("New plan", shadowOf(shown).getContentTitle().toString());
        assertEquals("3 new workouts", shadowOf(shown).getContentText().toString());
        // FLAG_AUTO_CANCEL makes the notification dismiss itself once tapped.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
