// Stand-in for Firebase Cloud Messaging RemoteMessage: an optional notification (title, body) and its data.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Notification notification;
    private final Bundle data;

    public RemoteMessage(Notification notification, Bundle data) {
        this.notification = notification;
        this.data = data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    /**
     * Returns a Bundle here; Firebase's getData returns a Map of string keys to string values.
     */
    public Bundle getData() {
        return data;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
