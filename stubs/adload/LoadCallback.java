// Stand-in name for Google Mobile Ads InterstitialAdLoadCallback (clearAd = onAdFailedToLoad, onAdLoaded).
package adload;

import fullscreen.AdFailure;

public abstract class LoadCallback extends U2.a_2 {
    @Override
    public final void b(S2.h error) {
        clearAd(new AdFailure(error));
    }

    @Override
    public final void d(Object ad) {
        onAdLoaded(ad);
    }

    public void clearAd(AdFailure error) {
    }

    public void onAdLoaded(Object interstitialAd) {
    }
}
