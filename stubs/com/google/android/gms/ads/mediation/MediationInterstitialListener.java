// Stand-in for AdMob MediationInterstitialListener.
package com.google.android.gms.ads.mediation;

/**
 * This declares nothing here, unlike AdMob's listener, which has the adapter's load, open, close
 * and click callbacks.
 */
public interface MediationInterstitialListener {
}
