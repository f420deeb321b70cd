/*
 * Stores a loaded interstitial on the PreviewActivity, or clears the field when loading fails.
 * Unlike AdLoadCallback kinds 1 and 2, it attaches no full-screen callback to the ad.
 */
package app.listener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

public final class PreviewAdCallback extends InterstitialAdLoadCallback {
    public final PreviewActivity activity;

    public PreviewAdCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

}
