// Stand-in for Firebase Cloud Messaging RemoteMessage (j = getNotification, whose a = title, b = body).
package p5;

import android.os.Bundle;

public final class o_2 {
    private final Notification notification;
    private final Bundle data;

    public o_2(Notification notification, Bundle data) {
        this.notification = notification;
        this.data = data;
    }

    /** getNotification; null for a data-only message */
    public Notification j() {
        return notification;
    }

    public Bundle getData() {
        return data;
    }

    public static final class Notification {
        /** title */
        public final String a;
        /** body */
        public final String b;

        public Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
