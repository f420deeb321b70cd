/*
 * Static wrapper that asks the system to dismiss the keyguard for the given activity. It passes no
 * callback, so the outcome of the request is never reported back to the caller.
 */
package compat;

import android.app.Activity;
import android.app.KeyguardManager;

/**
 * Holds the API 26 keyguard call so callers on older versions never load it.
 */
public final class KeyguardHelper {
    private KeyguardHelper() {
    }

    public static void requestDismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        keyguardManager.requestDismissKeyguard(activity, null);
    }
}
