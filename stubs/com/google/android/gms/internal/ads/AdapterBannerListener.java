// Stand-in for the AdMob mediation banner listener (AbstractAdViewAdapter's): describeError = an error's text,
// onAdFailedToLoad and onAdLoaded log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdapterBannerListener {
    private static final String TAG = "Ads";

    public static String describeError(LoadAdError error) {
        return String.valueOf(error);
    }

    public void onAdFailedToLoad(String error, String extra) {
        Log.d(TAG, "Mediation banner failed to load: " + error);
    }

    public void onAdLoaded(AdView adView, String adUnitId, String extra) {
        Log.d(TAG, "Mediation banner loaded: " + adUnitId);
    }
}
