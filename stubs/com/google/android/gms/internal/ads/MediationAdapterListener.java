// Stand-in for the AdMob mediation adapter listener (onAdClosed, onAdOpened).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface MediationAdapterListener {
    void onAdClosed() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
