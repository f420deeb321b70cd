// Stand-in for the AdMob mediation interstitial listener; v holds the adapter listener (Va) it reports to.
package com.google.android.gms.internal.ads;

import mediation.InterstitialListener;

public class Vq implements InterstitialListener {
    public final Object v;

    public Vq(Va listener) {
        this.v = listener;
    }
}
