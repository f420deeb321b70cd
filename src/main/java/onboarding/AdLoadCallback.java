/*
 * Ad callback for the onboarding screen. It passes kind and a target to LiveDataAdCallback: for
 * kind 0 the target is the application's nativeAdData, and for any other kind it is null.
 */
package onboarding;


import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;

import ads.LiveDataAdCallback;

/**
 * Onboarding ad callback. Kind 0: the "native_step" ad preloaded during onboarding is handed to
 * the application's nativeAdData, where the first-setup screen picks it up; null when none came.
 */
public final class AdLoadCallback extends LiveDataAdCallback {
    public final BoardingActivity activity;

    public AdLoadCallback(BoardingActivity activity, int kind) {
        // The application context is cast to FitnessApplication, so this works only when that
        // class is the app's Application.
        super(kind, kind == 0 ? ((FitnessApplication) activity.getApplicationContext()).dependencies.nativeAdData : null);
        this.activity = activity;
    }
}
