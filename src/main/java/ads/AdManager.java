/*
 * Starts Google Mobile Ads loads for native and interstitial ads and shows the results. The two
 * static native methods hand each ad to an AdCallback through listener objects. loadNativeAdsGated
 * fires three requests at once and lets a shared counter decide which arrivals reach the caller.
 * loadNativeAds tries one unit and leaves the fallback to NativeAdLoadTask. On the interstitial
 * side, loadInterstitialAds starts three loads whose InterstitialLoadCallbacks fill this
 * instance's slots, and showInterstitial later shows the best filled slot through an
 * InterstitialCallback that sets flag, clears it and empties the slots.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.AdClient;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.BackgroundAdLoad;
import com.google.android.gms.internal.ads.BackgroundLoadSwitch;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads and shows the app's native and interstitial ads. The cached interstitials sit in storage
 * (high), value (medium) and owner (normal); flag is set while one is on screen.
 */
public final class AdManager {

    /**
     * Set by getInstance under the class lock; volatile makes the stored reference visible to
     * threads that read the field directly.
     */
    public static volatile AdManager instance;

    /**
     * While true, showInterstitial shows nothing and resumes the caller at once through
     * onAdDismissed.
     */
    public boolean flag;

    public AdManager() {
    }

    /**
     * The method is synchronized, so two first callers cannot each create an instance.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.flag = false;
            instance = manager;
        }
        return instance;
    }

    /**
     * Races three native loads and passes an ad to the AdCallback only when it outranks every ad
     * already passed on, with ranks normal 0, medium 1 and high 2. Example: normal arrives first
     * (-1 becomes 0, delivered), then high (0 < 2, becomes 2, delivered), then medium (2 is not
     * below 1, dropped), so onNativeLoaded runs twice. Each loader has its own NativeFailListener,
     * so onAdFailed can run once per failing unit even when another unit succeeds.
     */
    public static void loadNativeAdsGated(AppCompatActivity activity, String highId, String mediumId, String normalId, AdCallback callback) {
        // -1 means nothing has been delivered yet, so whichever ad arrives first passes its gate.
        AtomicInteger atomicInteger = new AtomicInteger(-1);
        AdLoader.Builder builder = new AdLoader.Builder(activity, normalId);
        // Listener slot numbers are not ranks: slot 0 is the normal unit, slot 1 the high unit and
        // slot 2 the medium unit, matching NativeGateListener's switch.
        builder.forNativeAd(new NativeGateListener(atomicInteger, callback, 0));
        builder.withAdListener(new NativeFailListener(callback, 0));
        try {
            // A RemoteException here is only logged, and the loader is still built and used
            // without these options.
            builder.remoteBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLogger.warning("Failed to specify native ad options", e);
        }
        AdLoader build = builder.build();
        AdLoader.Builder builder2 = new AdLoader.Builder(activity, highId);
        builder2.forNativeAd(new NativeGateListener(atomicInteger, callback, 1));
        builder2.withAdListener(new NativeFailListener(callback, 1));
        try {
            builder2.remoteBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e2) {
            AdLogger.warning("Failed to specify native ad options", e2);
        }
        AdLoader build2 = builder2.build();
        AdLoader.Builder builder3 = new AdLoader.Builder(activity, mediumId);
        builder3.forNativeAd(new NativeGateListener(atomicInteger, callback, 2));
        builder3.withAdListener(new NativeFailListener(callback, 2));
        try {
            builder3.remoteBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e3) {
            AdLogger.warning("Failed to specify native ad options", e3);
        }
        AdLoader build3 = builder3.build();
        // Every request built in this file adds this same fixed string to testDeviceIds before the
        // request is built.
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest build4 = new InternalAdRequest(requestBuilder);
        // Requests are sent high, medium, normal in that order, but completion order is not fixed
        // by this code, and completion order is what the gate ranks against.
        Context context = build2.context;
        AdFlags.initialize(context);
        // Loads inline on the calling thread unless both BackgroundLoadSwitch.enabled and the
        // backgroundLoading flag are true; in that case a BackgroundAdLoad is queued on
        // AdExecutors.background. The same choice is made separately for each of the three
        // loaders.
        if (!((Boolean) BackgroundLoadSwitch.enabled.get()).booleanValue() || !((Boolean) AdClient.instance.flags.get(AdFlags.backgroundLoading)).booleanValue()) {
            try {
                build2.remoteLoader.loadAd(AdRequestParcelFactory.create(context, build4));
            } catch (RemoteException e4) {
                AdLogger.error("Failed to load ad.", e4);
            }
        } else {
            AdExecutors.background.execute(new BackgroundAdLoad(build2, 17, build4));
        }
        InternalAdRequestBuilder requestBuilder2 = new InternalAdRequestBuilder();
        requestBuilder2.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest build5 = new InternalAdRequest(requestBuilder2);
        Context context2 = build3.context;
        AdFlags.initialize(context2);
        if (!((Boolean) BackgroundLoadSwitch.enabled.get()).booleanValue() || !((Boolean) AdClient.instance.flags.get(AdFlags.backgroundLoading)).booleanValue()) {
            try {
                build3.remoteLoader.loadAd(AdRequestParcelFactory.create(context2, build5));
            } catch (RemoteException e5) {
                AdLogger.error("Failed to load ad.", e5);
            }
        } else {
            AdExecutors.background.execute(new BackgroundAdLoad(build3, 17, build5));
        }
        InternalAdRequestBuilder requestBuilder3 = new InternalAdRequestBuilder();
        requestBuilder3.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest build6 = new InternalAdRequest(requestBuilder3);
        Context context3 = build.context;
        AdFlags.initialize(context3);
        if (!((Boolean) BackgroundLoadSwitch.enabled.get()).booleanValue() || !((Boolean) AdClient.instance.flags.get(AdFlags.backgroundLoading)).booleanValue()) {
            try {
                build.remoteLoader.loadAd(AdRequestParcelFactory.create(context3, build6));
            } catch (RemoteException e6) {
                AdLogger.error("Failed to load ad.", e6);
            }
        } else {
            AdExecutors.background.execute(new BackgroundAdLoad(build, 17, build6));
        }
    }

    /**
     * Tries the high unit first; NativeAdLoadTask, registered as its failure listener, starts the
     * medium unit after the high one fails. The normal id is given to that task as its extra
     * string and is not loaded here. A failure of the high unit does not reach the AdCallback; it
     * only triggers the medium load.
     */
    public static void loadNativeAds(Activity activity, String highId, String mediumId, String normalId, AdCallback callback) {
        AdLoader.Builder builder = new AdLoader.Builder(activity, highId);
        // Slot 0 passes every high ad straight on, with no ranking.
        builder.forNativeAd(new NativeLoadListener(callback, 0));
        builder.withAdListener(new NativeAdLoadTask(activity, mediumId, callback, normalId));
        try {
            builder.remoteBuilder.withNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLogger.warning("Failed to specify native ad options", e);
        }
        AdLoader loader = builder.build();
        InternalAdRequestBuilder requestBuilder = new InternalAdRequestBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        InternalAdRequest request = new InternalAdRequest(requestBuilder);
        Context context = loader.context;
        AdFlags.initialize(context);
        // Same inline-versus-background choice as in loadNativeAdsGated, written as an early
        // return.
        if ((Boolean) BackgroundLoadSwitch.enabled.get()) {
            if ((Boolean) AdClient.instance.flags.get(AdFlags.backgroundLoading)) {
                AdExecutors.background.execute(new BackgroundAdLoad(loader, 17, request));
                return;
            }
        }
        try {
            loader.remoteLoader.loadAd(AdRequestParcelFactory.create(context, request));
        } catch (RemoteException e2) {
            AdLogger.error("Failed to load ad.", e2);
        }
    }

    /**
     * Shows the highest-priority filled slot, checked as storage, then value, then owner. If flag
     * is set or every slot is empty, it calls onAdDismissed at once so the caller carries on as
     * though an ad had closed.
     */
    public void showInterstitial(Activity activity, AdCallback callback) {
        if (!this.flag && (storage != null || value != null || owner != null)) {
            // One InterstitialCallback serves whichever ad is shown; on close or a failed show it
            // empties all three slots, so the ads not shown are dropped too.
            InterstitialCallback contentCallback = new InterstitialCallback(this, callback);
            if (storage != null) {
                ((InterstitialAd) storage).setFullScreenContentCallback(contentCallback);
                ((InterstitialAd) storage).show(activity);
            } else if (value != null) {
                ((InterstitialAd) value).setFullScreenContentCallback(contentCallback);
                ((InterstitialAd) value).show(activity);
            } else if (owner != null) {
                ((InterstitialAd) owner).setFullScreenContentCallback(contentCallback);
                ((InterstitialAd) owner).show(activity);
            }
        } else {
            callback.onAdDismissed();
        }
    }

    /**
     * Starts three independent interstitial loads. Each InterstitialLoadCallback fills its slot
     * whenever its load completes, so showInterstitial takes the best ad loaded by the time it
     * runs.
     */
    public void loadInterstitialAds(Activity activity, String highId, String mediumId, String normalId, AdCallback callback) {
        storage = null;
        owner = null;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The same AdRequest object is used for all three loads.
        AdRequest adRequest = new AdRequest(requestBuilder);
        // The constructor that takes an AdCallback fixes slot 0, so this load fills owner; slot 1
        // fills value and slot 2 fills storage.
        InterstitialAd.load(activity, normalId, adRequest, new InterstitialLoadCallback(this, callback));
        InterstitialAd.load(activity, mediumId, adRequest, new InterstitialLoadCallback(this, 1));
        InterstitialAd.load(activity, highId, adRequest, new InterstitialLoadCallback(this, 2));
    }

    /**
     * Replaces whatever the container held with a fresh view inflated from layoutId. The layout's
     * root must be a NativeAdView, or the cast throws ClassCastException.
     */
    public static void inflateNativeAd(Activity activity, NativeAd nativeAd, int layoutId, FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        // With a null parent the root's layout_ attributes are not applied, so addView gives the
        // view the FrameLayout's default layout params.
        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(layoutId, null);
        populateNativeAdView(nativeAd, nativeAdView);
        frameLayout.addView(nativeAdView);
    }

    /**
     * Typed as Object, so showInterstitial casts each slot to InterstitialAd before use.
     */
    public Object owner;
    public Object storage;
    public Object value;

    // Hands the ad to its view, which shows it
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setNativeAd(nativeAd);
    }

}
