// Stand-in for a per-activity setup hook of unknown origin, called before super.onCreate in FitnessActivity; nothing it set up can be inferred, so it only records the call.
package core.setup;

import android.app.Activity;
import android.util.Log;

public final class AppSetup {
    private AppSetup() {
    }

    public static void apply(Activity activity) {
        Log.d("AppSetup", "apply " + activity.getClass().getName());
    }
}
