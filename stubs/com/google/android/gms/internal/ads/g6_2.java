// Stand-in for the Google Mobile Ads app-open ad (b = AppOpenAd.load, c = show, b.u = its FullScreenContentCallback).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g6_2 {
    public final String adUnitId;
    public final Holder b = new Holder();
    private boolean shown;

    public g6_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load: the callback gets the ad on the next main-loop turn. */
    public static void b(Context context, final String adUnitId, S2.d_2 request, final U2.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.d(new g6_2(adUnitId));
            }
        });
    }

    /** show: reports shown, then dismissed; an app-open ad shows once. */
    public void c(Activity activity) {
        final S2.r_2 callback = b.u;
        if (shown) {
            if (callback != null) {
                callback.c();
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.e();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.a();
                }
            });
        }
    }

    public static final class Holder {
        /** fullScreenContentCallback */
        public S2.r_2 u;
    }
}
