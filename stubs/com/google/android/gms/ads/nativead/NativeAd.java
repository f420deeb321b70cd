// Stand-in for Google Mobile Ads NativeAd: a plain ad whose only content is the label "Ad"; its
// OnNativeAdLoadedListener receives the loaded ad (the implementation class Mb, as the listeners take it).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.internal.ads.Mb;

public abstract class NativeAd {
    public final String adUnitId;

    protected NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(Mb nativeAd);
    }
}
