/*
 * Drives the lock screen clock. Each run formats one Date with the activity's two formats and sets
 * both labels. It then reposts this same instance one second later on the activity's handler. kind
 * is stored, but every value takes the same branch.
 */
package androidx.activity;

import android.os.Handler;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify.LockScreenActivity;

import java.util.Date;

/**
 * App runnable. Kind 28 is the lock screen clock: it shows the current time and date and runs
 * again every second while the screen keeps its handler.
 */
public final class LockScreenClock implements Runnable {
    public final int kind;
    public final Object target;

    public LockScreenClock(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28:
            default: {
                LockScreenActivity activity = (LockScreenActivity) target;
                // A single Date feeds both labels, so a tick at midnight cannot show the new time
                // beside the old date.
                Date now = new Date();
                ((TextView) activity.binding.timeText).setText(activity.timeFormat.format(now));
                ((TextView) activity.binding.dateText).setText(activity.dateFormat.format(now));
                Handler handler = activity.handler;
                // onDestroy clears the handler, which ends the ticking.
                if (handler != null) {
                    // The delay counts from the end of this run, so ticks fall slightly later than
                    // whole seconds.
                    handler.postDelayed(this, 1000L);
                }
                break;
            }
        }
    }
}
