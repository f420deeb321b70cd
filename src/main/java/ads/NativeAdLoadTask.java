package ads;

import adlog.AdLogger;
import Z2.V0_2;
import Z2.r_2;
import Z2.w0_2;
import Z2.x0_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.KeyEvent;

import app.report.AdController;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.O7_2;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.l8_2;

/**
 * Ad listener whose role is picked by the constructor. Mode 0 starts a second native load when the
 * first one fails; mode 1 forwards banner events to an em listener.
 */
public final class NativeAdLoadTask extends AdListener {
    // 0: loads the fallback native ad on failure, 1: forwards banner events
    public final int mode;
    public final KeyEvent.Callback host;
    public final String adUnitId;
    public final Object target;
    public final String extra;

    public NativeAdLoadTask(Activity activity, String adUnitId, AdCallback callback, String extra) {
        this.mode = 0;
        this.host = activity;
        this.adUnitId = adUnitId;
        this.target = callback;
        this.extra = extra;
    }

    public NativeAdLoadTask(em listener, String adUnitId, AdView adView, String extra) {
        this.mode = 1;
        this.adUnitId = adUnitId;
        this.host = adView;
        this.extra = extra;
        this.target = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.mode) {
            case 0:
                // The high-id load from loadNativeAds failed, so the medium id is requested next.
                // A success here is logged with the medium label.
                Activity activity = (Activity) this.host;
                AdLoader.Builder builder = new AdLoader.Builder(activity, this.adUnitId);
                AdCallback callback = (AdCallback) this.target;
                builder.forNativeAd(new NativeLoadListener(callback, 1));
                builder.withAdListener(new AdController(8, this));

                try {
                    // Every native loader in this file uses the same option arguments. A
                    // RemoteException is only logged, and the load still goes ahead.
                    builder.remoteBuilder.withNativeAdOptions(new I8(4, false, -1, false, 1, null, false, 0, 0, false, 0));
                } catch (RemoteException e) {
                    AdLogger.warning("Failed to specify native ad options", e);
                }
                AdLoader loader = builder.build();
                w0_2 requestBuilder = new w0_2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                x0_2 request = new x0_2(requestBuilder);
                Context context = loader.context;
                O7_2.a(context);
                // The request goes to the d3.b_2.b executor only when both checks are true.
                // Otherwise p3 is called right here on the calling thread.
                if ((Boolean) l8_2.c.q()) {
                    if (((Boolean) r_2.d.c.a(O7_2.ka)).booleanValue()) {
                        d3.b_2.b.execute(new B4.a_2(loader, 17, request));
                        return;
                    }
                }
                try {
                    // A RemoteException is logged and swallowed, so the caller gets no failure
                    // signal from it.
                    loader.remoteLoader.loadAd(V0_2.a(context, request));
                    return;
                } catch (RemoteException e2) {
                    AdLogger.error("Failed to load ad.", e2);
                    return;
                }
            default:
                // Mode 1 converts the error with em.b4 and passes it on together with the extra
                // string.
                em listener = (em) this.target;
                listener.c4(em.b4(error), this.extra);
                return;
        }
    }

    /**
     * Only mode 1 reports loads here, because mode 0 delivers its successes through
     * NativeLoadListener.
     */
    @Override
    public void onAdLoaded() {
        switch (this.mode) {
            case 1:
                ((em) this.target).Y3((AdView) this.host, this.adUnitId, this.extra);
                return;
            default:
                return;
        }
    }
}
