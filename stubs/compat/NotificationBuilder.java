// Shim: compat.NotificationBuilder = NotificationCompat.Builder. The callers write the builder's fields directly
// (mNotification, mContentTitle, mContentText, mContentIntent, mFullScreenIntent, mPriority, mCategory); those
// are package-private in the real class, so they are kept here and handed to the real setters by build().
// setFlag (private in the real class) and limitCharSequenceLength (protected) are opened here.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification mNotification = new Notification();
    public CharSequence mContentTitle;
    public CharSequence mContentText;
    public PendingIntent mContentIntent;
    public PendingIntent mFullScreenIntent;
    public int mPriority;
    public String mCategory;
    private int flags;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    @Override
    public final Notification build() {
        if (mNotification.icon != 0) {
            setSmallIcon(mNotification.icon);
        }
        if (mContentTitle != null) {
            setContentTitle(mContentTitle);
        }
        if (mContentText != null) {
            setContentText(mContentText);
        }
        if (mContentIntent != null) {
            setContentIntent(mContentIntent);
        }
        if (mFullScreenIntent != null) {
            setFullScreenIntent(mFullScreenIntent, (flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        // Always applied, so a priority given through the inherited setPriority is replaced by
        // mPriority, 0 unless written.
        setPriority(mPriority);
        if (mCategory != null) {
            setCategory(mCategory);
        }
        if (mNotification.sound != null) {
            setSound(mNotification.sound, mNotification.audioStreamType);
        }
        // Only these bits and FLAG_HIGH_PRIORITY of flags reach the notification, overriding the
        // inherited setters; the library's setFlag keeps every bit it sets.
        setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification notification = super.build();
        // The compat builder drops vibrate when a channel is named; the caller's pattern is kept.
        notification.vibrate = mNotification.vibrate;
        if (mNotification.sound != null && mNotification.audioAttributes != null) {
            notification.audioAttributes = mNotification.audioAttributes;
        }
        return notification;
    }

    public final void setFlag(int flag, boolean value) {
        if (value) {
            flags |= flag;
        } else {
            flags &= ~flag;
        }
    }
}
