// Stand-in for an app-protection SDK hook of unknown origin, called first in FitnessActivity.onCreate; its check cannot be reproduced and no key is invented, so it only records the call.
package security.guard;

import android.app.Activity;
import android.util.Log;

public final class AppGuard {
    private AppGuard() {
    }

    public static void process(Activity activity) {
        Log.d("AppGuard", "process " + activity.getClass().getName());
    }
}
