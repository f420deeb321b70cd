// Stand-in for Google Mobile Ads InterstitialAd: a load delivers a plain ad at once; show reports shown, then dismissed.
// Like a real full-screen ad, it pauses the screen it covers while shown and resumes it after the dismissal.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public final String adUnitId;
    private FullScreenContentCallback contentCallback;
    private boolean shown;

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The callback gets the ad on the next main-loop turn. */
    public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    /** An interstitial shows once: it reports shown, then dismissed; a second show reports a failure to show. */
    public void show(final Activity activity) {
        final FullScreenContentCallback callback = contentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(FullScreenContentCallback.ERROR_CODE_AD_REUSED,
                        "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        // Only onPause and onResume are called directly here, unlike a real interstitial, which
        // opens its own full-screen activity that can also stop the covered one.
        final Instrumentation screen = new Instrumentation();
        screen.callActivityOnPause(activity);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // Dismissal comes on the next main-loop turn without any user action, unlike a real
        // interstitial, which stays until the user closes it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
                if (!activity.isFinishing()) {
                    screen.callActivityOnResume(activity);
                }
            }
        });
    }
}
