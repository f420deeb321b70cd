// Stand-in for the Google Mobile Ads native-ad implementation class (the plain ad a native load delivers).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdImplementation extends NativeAd {
    public NativeAdImplementation(String adUnitId) {
        super(adUnitId);
    }
}
