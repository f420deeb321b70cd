// Stand-in for the AdMob mediation interstitial listener; adapterListener is the adapter listener it reports to.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public class AdapterInterstitialListener implements MediationInterstitialListener {
    public final MediationAdapterListener adapterListener;

    public AdapterInterstitialListener(MediationAdapterListener listener) {
        this.adapterListener = listener;
    }
}
