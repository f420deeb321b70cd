// Stand-in for the AdMob mediation adapter listener (c = onAdClosed, p = onAdOpened).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Va {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
