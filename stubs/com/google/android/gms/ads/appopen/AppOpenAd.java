// Stand-in for Google Mobile Ads AppOpenAd: a load delivers a plain ad at once; show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    public final String adUnitId;
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    protected AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The callback gets the ad on the next main-loop turn. */
    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /** Reports shown, then dismissed; an app-open ad shows once. */
    public void show(Activity activity) {
        final FullScreenContentCallback callback = contentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                        "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        // The covered activity is never paused here, unlike a real app-open ad, whose full-screen
        // activity covers it until dismissal; dismissal comes on the next main-loop turn, not when
        // the user closes the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
