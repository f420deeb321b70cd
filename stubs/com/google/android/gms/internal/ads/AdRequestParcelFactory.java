// Stand-in for the Google Mobile Ads request-parcel factory; here the built request itself is what a loader takes.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdRequestParcelFactory {
    private AdRequestParcelFactory() {
    }

    public static InternalAdRequest create(Context context, InternalAdRequest request) {
        return request;
    }
}
