/*
 * Adapts LiveDataAdCallback to the first-setup flow. The constructor passes the application's
 * nativeAdData holder only for kind 0, so kind 1 publishes nowhere and only reacts to onAdClosed.
 */
package app.setup;

import android.content.Intent;


import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import ads.LiveDataAdCallback;

/**
 * First-setup ad callback. Kind 0: a fresh "native_step" ad for the next step goes to the
 * application's nativeAdData, which the setup screen observes (null when none came). Kind 1: the
 * interstitial after the last step closed (or none was shown), so the main screen opens.
 */
public final class SetupAdCallback extends LiveDataAdCallback {
    public final UserFirstSetupActivity activity;

    public SetupAdCallback(UserFirstSetupActivity activity, int kind) {
        // The cast to FitnessApplication holds only while that is the application class.
        super(kind, kind == 0 ? ((FitnessApplication) activity.getApplicationContext()).dependencies.nativeAdData : null);
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (kind == 1) {
            // Opens the main screen and finishes setup so that Back does not return to it.
            activity.startActivity(new Intent(activity, FitnessActivity.class));
            activity.finish();
        }
    }
}
