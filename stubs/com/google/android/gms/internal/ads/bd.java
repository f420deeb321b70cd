// Stand-in for the Google Mobile Ads interstitial implementation class (the object a load delivers).
package com.google.android.gms.internal.ads;

public final class bd extends interstitial.LoadedInterstitial {
    public bd(String adUnitId) {
        super(adUnitId);
    }
}
