/*
 * Click handler shared by the lock screen's views. Every click, whatever its kind, calls
 * dismissKeyguardAndOpenSplash on the activity.
 */
package lockscreen;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify.LockScreenActivity;

/**
 * Clicks of the lock screen: 0 the splash image, 1 the unlock button, 2 the notification row. Each
 * one dismisses the keyguard and opens the app.
 */
public final class LockScreenClickListener implements View.OnClickListener {
    public final LockScreenActivity activity;
    public final int kind;

    public LockScreenClickListener(LockScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.dismissKeyguardAndOpenSplash();
    }
}
