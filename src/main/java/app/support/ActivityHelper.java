/*
 * Static helpers that let an activity show over the lock screen and that build a class loader.
 */
package app.support;

import android.app.Activity;

import com.talnotec.hiphop.hiphopworkout.activity.ui.locknotify.LockScreenActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {

    public static void doNothing() { }

    public static void showWhenLocked(Activity activity) { activity.setShowWhenLocked(true); }

    public static void showWhenLocked(LockScreenActivity activity) { activity.setShowWhenLocked(true); }

    /**
     * The new loader looks in basePath before asking parent, reversing the usual parent-first
     * order.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String basePath) {
        return new DelegateLastClassLoader(basePath, parent);
    }
}
