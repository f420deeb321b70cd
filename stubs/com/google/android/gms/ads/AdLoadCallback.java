// Stand-in for Google Mobile Ads AdLoadCallback: hears a full-screen ad's load end.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }
}
