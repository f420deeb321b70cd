// Shim: D.t_2 = NotificationCompat.Builder under its R8 names. The callers write the builder's fields directly
// (u mNotification, e mContentTitle, f mContentText, g mContentIntent, h mFullScreenIntent, k mPriority,
// o mCategory); those are package-private in the real class, so they are kept here and handed to the real
// setters by a() (build). c setDefaults, d setFlag, e(Bitmap) setLargeIcon, f(Style) setStyle,
// static b limitCharSequenceLength.
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class t_2 extends NotificationCompat.Builder {
    public final Notification u = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public PendingIntent h;
    public int k;
    public String o;
    private int flags;

    public t_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public final Notification a() {
        if (u.icon != 0) {
            setSmallIcon(u.icon);
        }
        if (e != null) {
            setContentTitle(e);
        }
        if (f != null) {
            setContentText(f);
        }
        if (g != null) {
            setContentIntent(g);
        }
        if (h != null) {
            setFullScreenIntent(h, (flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        setPriority(k);
        if (o != null) {
            setCategory(o);
        }
        if (u.sound != null) {
            setSound(u.sound, u.audioStreamType);
        }
        setAutoCancel((flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setOngoing((flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setOnlyAlertOnce((flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification notification = build();
        // The compat builder drops vibrate when a channel is named; the caller's pattern is kept.
        notification.vibrate = u.vibrate;
        if (u.sound != null && u.audioAttributes != null) {
            notification.audioAttributes = u.audioAttributes;
        }
        return notification;
    }

    public final t_2 c(int defaults) {
        setDefaults(defaults);
        return this;
    }

    public final void d(int flag, boolean value) {
        if (value) {
            flags |= flag;
        } else {
            flags &= ~flag;
        }
    }

    public final t_2 e(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    public final t_2 f(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }
}
