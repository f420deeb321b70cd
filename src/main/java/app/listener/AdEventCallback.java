/*
 * Routes full-screen ad events to the screen or adapter that showed the ad, choosing the handler
 * by an integer kind fixed at construction together with an untyped target. Kind 0 serves
 * PreviewActivity. Kinds 1 and 2 serve RestTimeActivity and WorkoutActivity through the
 * AdLoadCallback that attached this callback. Kind 3 serves AppOpenManager, kind 4 forwards to a
 * mediation listener, and kind 5 serves SplashActivity. On dismissal any unlisted kind also takes
 * the SplashActivity path, and most dismissal branches clear the stored ad before reloading or
 * navigating on. The target must be the class its kind expects, or the cast throws
 * ClassCastException.
 */
package app.listener;

import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterInterstitialListener;
import com.google.android.gms.internal.ads.MediationAdapterListener;
import com.talnotec.hiphop.hiphopworkout.activity.SplashActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

import common.ThreadChecks;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdEventCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;
    /**
     * The kind picks the switch branch in every callback, and target is cast only when an event
     * arrives, so a wrong pairing fails at that point rather than here.
     */
    public AdEventCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Default is written first but handles every kind not listed below, so kind 5 reaches the
        // SplashActivity path here.
        switch(kind) {
            default:
                Log.d("SplashActivity", " showAds Inter Splash dismiss");
                SplashActivity splashActivity = (SplashActivity) target;
                // All three splash ad slots are cleared before navigateNext runs, so the activity
                // holds no reference to the dismissed ad.
                splashActivity.splashAdPrimary = null;
                splashActivity.splashAdSecondary = null;
                splashActivity.splashAdTertiary = null;
                splashActivity.navigateNext();
                break;
            case 4:
                AdapterInterstitialListener interstitialListener = (AdapterInterstitialListener) target;
                // Throws unless called on the main thread, so the mediation listener is notified
                // only from there.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged and swallowed, so this callback
                // never throws it.
                try {
                    MediationAdapterListener adapterListener = interstitialListener.adapterListener;
                    adapterListener.onAdClosed();
                } catch (RemoteException remoteException) {
                    AdLogger.error("#007 Could not call remote method.", remoteException);
                }
                break;
            case 3:
                Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                AppOpenManager appOpenManager = (AppOpenManager) target;
                appOpenManager.tertiaryAd = null;
                appOpenManager.primaryAd = null;
                appOpenManager.secondaryAd = null;
                // isShowingAd is static and is set true by onAdShowedFullScreenContent for kind 3,
                // so it is shared by all instances; it is reset here before loadAd starts the next
                // load.
                AppOpenManager.isShowingAd = false;
                appOpenManager.loadAd();
                break;
            case 2:
                // For kinds 1 and 2 the target is the AdLoadCallback that attached this callback,
                // and the activity is reached through its target field; this branch does not clear
                // the stored ad, it only calls showNextExerciseAd.
                final WorkoutActivity workoutActivity = (WorkoutActivity) ((AdLoadCallback) target).target;
                workoutActivity.showNextExerciseAd();
                break;
            case 1:
                final RestTimeActivity restTimeActivity = (RestTimeActivity) ((AdLoadCallback) target).target;
                // Clearing the field before loadInterstitialAd leaves the activity without an ad
                // until the new load's AdLoadCallback stores one.
                restTimeActivity.interstitialAd = null;
                restTimeActivity.loadInterstitialAd();
                break;
            case 0:
                PreviewActivity previewActivity = (PreviewActivity) target;
                previewActivity.interstitialAd = null;
                Log.d("PreviewActivity", "onAdDismissedFullScreenContent");
                // A toast naming the event appears on each dismissal, in addition to the log line.
                Toast.makeText(previewActivity, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
                previewActivity.loadInterstitialAd();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Kind 3 and any kind other than 0 and 5 ignore the failure; kind 5 only logs and leaves
        // the splash ad slots untouched.
        switch(kind) {
            case 5:
                Log.d("SplashActivity", " showAds Inter Splash fail to show");
                break;
            case 3:
                break;
            case 0:
                Log.d("PreviewActivity", "onAdFailedToShowFullScreenContent");
                PreviewActivity previewActivity = (PreviewActivity) target;
                // Only the reference is dropped here; unlike on dismissal, no reload is started.
                previewActivity.interstitialAd = null;
                Toast.makeText(previewActivity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                break;
            default:
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch(kind) {
            case 5:
                // adShown records on the SplashActivity that an interstitial actually appeared.
                Log.d("SplashActivity", " showAds Inter Splash show!");
                ((SplashActivity) target).adShown = true;
                break;

            case 4:
                AdapterInterstitialListener interstitialListener = (AdapterInterstitialListener) target;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                // This uses the same main-thread check and swallowed RemoteException as on
                // dismissal, but forwards onAdOpened.
                AdLogger.debug("Adapter called onAdOpened.");

                try {
                    MediationAdapterListener adapterListener = interstitialListener.adapterListener;
                    adapterListener.onAdOpened();
                } catch (RemoteException remoteException) {
                    AdLogger.error("#007 Could not call remote method.", remoteException);
                }
                break;
            case 3:
                // This is paired with the reset on dismissal; while it is true, the static flag
                // marks an app-open ad as on screen.
                AppOpenManager.isShowingAd = true;
                break;
            case 0:
                Log.d("PreviewActivity", "onAdShowedFullScreenContent");
                // Kind 0 falls through into an empty default, so only the log and the toast run.
                Toast.makeText((PreviewActivity) target, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
            default:
        }
    }

    private final void onAdImpression() {
    }

    /**
     * This is the mediation entry point: it always uses kind 4 with the listener as target, and
     * the adapter argument is not stored.
     */
    public AdEventCallback(AbstractAdViewAdapter adViewAdapter, MediationInterstitialListener listener) {
        super();
        this.kind = 4;
        this.target = listener;
    }

}
