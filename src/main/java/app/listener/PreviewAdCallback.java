package app.listener;

import com.google.android.gms.internal.ads.bd;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import adload.LoadCallback;
import fullscreen.AdFailure;

/**
 * Load callback for PreviewActivity's interstitial. A failed load clears the stored ad and a
 * successful one stores it; no show callback is attached here.
 */
public final class PreviewAdCallback extends LoadCallback {
    public final PreviewActivity activity;

    public PreviewAdCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clearAd(AdFailure error) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        activity.interstitialAd = (bd) interstitialAd;
    }

}
