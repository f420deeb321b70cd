package onboarding;

import androidx.lifecycle.A_2;

import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding.BoardingActivity;

import ads.AdCallback;
import loader.LoadedAd;

/**
 * Onboarding ad callback. Kind 0: the "native_step" ad preloaded during onboarding is handed to
 * the application's nativeAdData, where the first-setup screen picks it up; null when none came.
 */
public final class AdLoadCallback extends AdCallback {
    public final BoardingActivity activity;

    public AdLoadCallback(BoardingActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(LoadedAd nativeAd) {
        if (kind == 0) {
            ((A_2) ((FitnessApplication) activity.getApplicationContext()).dependencies.nativeAdData).i(nativeAd);
        }
    }

    @Override
    public void onAdUnavailable() {
        if (kind == 0) {
            ((A_2) ((FitnessApplication) activity.getApplicationContext()).dependencies.nativeAdData).i(null);
        }
    }
}
