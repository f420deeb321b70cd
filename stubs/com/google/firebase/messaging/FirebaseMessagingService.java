// Stand-in for Firebase Cloud Messaging's service: no message or token arrives on its own (c = onMessageReceived, d = onNewToken).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** onMessageReceived */
    public void c(p5.o_2 message) {
    }

    /** onNewToken */
    public void d(String token) {
    }

    public void onMessageReceived(p5.o_2 message) {
        c(message);
    }

    public void onNewToken(String token) {
        d(token);
    }
}
