// Stand-in for the AdMob mediation banner listener (AbstractAdViewAdapter's): b4 = to an AdError, c4 = failed, Y3 = loaded; logs.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class em {
    private static final String TAG = "Ads";

    public static String b4(LoadAdError error) {
        return String.valueOf(error);
    }

    public void c4(String error, String extra) {
        Log.d(TAG, "Mediation banner failed to load: " + error);
    }

    public void Y3(AdView adView, String adUnitId, String extra) {
        Log.d(TAG, "Mediation banner loaded: " + adUnitId);
    }
}
