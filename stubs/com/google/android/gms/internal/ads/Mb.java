// Stand-in for the Google Mobile Ads native-ad implementation class (the plain ad a native load delivers).
package com.google.android.gms.internal.ads;

public final class Mb extends nativeads.LoadedNativeAd {
    public Mb(String adUnitId) {
        super(adUnitId);
    }
}
