/*
 * Lets a screen react to AdManager's ad events by overriding one hook. Each public event method
 * forwards down a fixed chain to an empty last hook, so overriding an earlier link without calling
 * super cuts off the later ones. kind is only stored here.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What a screen hears back from AdManager. Every event has a do-nothing default, so a screen
 * overrides only what it needs (new AdCallback(7) hears nothing). The events reach subclasses
 * under the names they override:
 * an interstitial closed, or none to show: onAdDismissed -> run -> onAdClosed;
 * a native ad loaded: onNativeLoaded -> onNativeAdReady -> onAdLoaded;
 * no native ad: onAdFailed -> hideLoading -> onAdUnavailable.
 */
public class AdCallback implements Runnable {
    /**
     * Set once by a constructor; the no-argument constructor uses 7.
     */
    public final int kind;

    public AdCallback() {
        this(7);
    }

    public AdCallback(int kind) {
        this.kind = kind;
    }

    public void onAdDismissed() {
        run();
    }

    @Override
    public void run() {
        onAdClosed();
    }

    public void onAdClosed() {
    }

    public void onNativeLoaded(NativeAd nativeAd) {
        onNativeAdReady(nativeAd);
    }

    public void onNativeAdReady(NativeAd nativeAd) {
        onAdLoaded(nativeAd);
    }

    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailed() {
        hideLoading();
    }

    public void hideLoading() {
        onAdUnavailable();
    }

    public void onAdUnavailable() {
    }
}
