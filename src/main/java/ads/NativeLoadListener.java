/*
 * Passes every native ad it receives straight to the AdCallback's onNativeLoaded, with no ranking;
 * the slot only picks the log message. AdManager.loadNativeAds uses slot 0 for the high unit, and
 * NativeAdLoadTask uses slot 1 for the medium fallback.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final int slot;
    public final AdCallback callback;

    public NativeLoadListener(AdCallback callback, int slot) {
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        switch (this.slot) {
            case 0:
                AdCallback callback = this.callback;
                Log.d("SampleAd", "loadAds Native high loaded");
                callback.onNativeLoaded(ad);
                return;
            case 1:
                AdCallback callback2 = this.callback;
                Log.d("SampleAd", "loadAds Native medium loaded");
                callback2.onNativeLoaded(ad);
                return;
            default:
                AdCallback callback3 = this.callback;
                Log.d("SampleAd", "loadAds Native normal loaded");
                callback3.onNativeLoaded(ad);
                return;
        }
    }
}
