/*
 * Decides, for AdManager.loadNativeAdsGated, whether a native ad that has just loaded reaches the
 * caller. Its three instances share one AtomicInteger that holds the rank of the best ad passed on
 * so far, starting at -1. Each arrival compares its own rank (normal 0, medium 1, high 2) with
 * that value, and a higher rank replaces the value and goes to onNativeLoaded.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.concurrent.atomic.AtomicInteger;

public final class NativeGateListener implements NativeAd.OnNativeAdLoadedListener {
    public final int slot;
    // Priority of the best native ad delivered so far; lower-priority ads are ignored
    public final AtomicInteger bestLoaded;
    public final AdCallback callback;

    public NativeGateListener(AtomicInteger atomicInteger, AdCallback callback, int slot) {
        this.slot = slot;
        this.bestLoaded = atomicInteger;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Slots map to ranks as 0 to 0, 1 to 2, and 2 (the default case) to 1. Example: after a
        // medium ad the counter is 1; a later normal ad fails 1 < 0 and is dropped, while a high
        // ad passes 1 < 2 and sets the counter to 2.
        switch (this.slot) {
            case 0:
                AtomicInteger atomicInteger = this.bestLoaded;
                AdCallback callback = this.callback;
                Log.d("SampleAd", "loadAds Native normal loaded");
                if (atomicInteger.get() < 0) {
                    Log.d("SampleAd", "loadAds Native normal set");
                    atomicInteger.set(0);
                    callback.onNativeLoaded(ad);
                    return;
                }
                return;
            case 1:
                AtomicInteger atomicInteger2 = this.bestLoaded;
                AdCallback callback2 = this.callback;
                Log.d("SampleAd", "loadAds Native high loaded");
                if (atomicInteger2.get() < 2) {
                    Log.d("SampleAd", "loadAds Native high set");
                    atomicInteger2.set(2);
                    callback2.onNativeLoaded(ad);
                    return;
                }
                return;
            default:
                AtomicInteger atomicInteger3 = this.bestLoaded;
                AdCallback callback3 = this.callback;
                Log.d("SampleAd", "loadAds Native medium loaded");
                if (atomicInteger3.get() < 1) {
                    Log.d("SampleAd", "loadAds Native medium set");
                    atomicInteger3.set(1);
                    callback3.onNativeLoaded(ad);
                    return;
                }
                return;
        }
    }
}
