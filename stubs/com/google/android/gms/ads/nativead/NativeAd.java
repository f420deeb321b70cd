// Stand-in for Google Mobile Ads NativeAd: a plain ad whose only content is the label "Ad"; its
// OnNativeAdLoadedListener receives the loaded ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public final String adUnitId;

    protected NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // The headline is fixed here, unlike a real native ad, which returns its own headline and
        // can return null.
        return "Ad";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
