/*
 * A single AdListener acts either as the fallback step of AdManager.loadNativeAds or as a bridge
 * for banner events, and its mode field picks which. In mode 0, a failed load builds a new native
 * AdLoader for the stored unit id. That loader sends its ads to a NativeLoadListener in slot 1 and
 * its failures to an AdController, and it is requested with the same inline-or-background choice
 * that AdManager uses. In mode 1, load results go to the AdapterBannerListener along with the
 * AdView and the stored strings.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.KeyEvent;

import app.report.AdController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AdClient;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.AdapterBannerListener;
import com.google.android.gms.internal.ads.BackgroundAdLoad;
import com.google.android.gms.internal.ads.BackgroundLoadSwitch;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

/**
 * Ad listener whose role is picked by the constructor. Mode 0 starts a second native load when the
 * first one fails; mode 1 forwards banner events to an AdapterBannerListener.
 */
public final class NativeAdLoadTask extends AdListener {
    // 0: loads the fallback native ad on failure, 1: forwards banner events
    public final int mode;
    /**
     * Holds an Activity in mode 0 and the AdView in mode 1; each use casts it to match the mode.
     */
    public final KeyEvent.Callback host;
    public final String adUnitId;
    /**
     * Holds the AdCallback in mode 0 and the AdapterBannerListener in mode 1.
     */
    public final Object target;
    /**
     * In mode 1 this is passed with every event to the AdapterBannerListener. In mode 0 it holds
     * the normal unit id from AdManager.loadNativeAds, and it travels only inside this task, which
     * AdController receives.
     */
    public final String extra;

    /**
     * Mode 0: adUnitId is the unit to try after the first load fails.
     */
    public NativeAdLoadTask(Activity activity, String adUnitId, AdCallback callback, String extra) {
        this.mode = 0;
        this.host = activity;
        this.adUnitId = adUnitId;
        this.target = callback;
        this.extra = extra;
    }

    /**
     * Mode 1: adUnitId and extra are forwarded unchanged with each banner event.
     */
    public NativeAdLoadTask(AdapterBannerListener listener, String adUnitId, AdView adView, String extra) {
        this.mode = 1;
        this.adUnitId = adUnitId;
        this.host = adView;
        this.extra = extra;
        this.target = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The mode alone decides what happens; mode 0 does not look at the error.
        switch (this.mode) {
            case 0:
                Activity activity = (Activity) this.host;
                AdLoader.Builder builder = new AdLoader.Builder(activity, this.adUnitId);
                AdCallback callback = (AdCallback) this.target;
                // Slot 1 passes the fallback ad straight to the AdCallback, with no ranking.
                builder.forNativeAd(new NativeLoadListener(callback, 1));
                // Failures of the fallback load go to an AdController that is given this task, not
                // back to this listener.
                builder.withAdListener(new AdController(8, this));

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
                // The request goes to the AdExecutors.background executor only when both checks are true.
                // Otherwise loadAd is called right here on the calling thread.
                if ((Boolean) BackgroundLoadSwitch.enabled.get()) {
                    if (((Boolean) AdClient.instance.flags.get(AdFlags.backgroundLoading)).booleanValue()) {
                        AdExecutors.background.execute(new BackgroundAdLoad(loader, 17, request));
                        return;
                    }
                }
                try {
                    loader.remoteLoader.loadAd(AdRequestParcelFactory.create(context, request));
                    return;
                } catch (RemoteException e2) {
                    AdLogger.error("Failed to load ad.", e2);
                    return;
                }
            default:
                // Mode 1 converts the error with AdapterBannerListener.describeError and passes it
                // on together with the extra string.
                AdapterBannerListener listener = (AdapterBannerListener) this.target;
                listener.onAdFailedToLoad(AdapterBannerListener.describeError(error), this.extra);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        // Mode 0 ignores successful loads, because its native ads already reach the AdCallback
        // through NativeLoadListener.
        switch (this.mode) {
            case 1:
                ((AdapterBannerListener) this.target).onAdLoaded((AdView) this.host, this.adUnitId, this.extra);
                return;
            default:
                return;
        }
    }
}
