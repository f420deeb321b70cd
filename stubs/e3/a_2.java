// Stand-in for Google Mobile Ads InterstitialAd: a load delivers a plain ad at once; show reports shown, then dismissed.
// Like a real full-screen ad, it pauses the screen it covers while shown and resumes it after the dismissal.
package e3;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.bd;

public abstract class a_2 {
    public final String adUnitId;
    private S2.r_2 contentCallback;
    private boolean shown;

    protected a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load(context, adUnitId, request, callback): the callback gets the ad on the next main-loop turn. */
    public static void a(Context context, final String adUnitId, S2.d_2 request, final U2.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.d(new bd(adUnitId));
            }
        });
    }

    /** setFullScreenContentCallback */
    public void b(S2.r_2 callback) {
        this.contentCallback = callback;
    }

    /** show */
    public void c(Activity activity) {
        show(activity);
    }

    /** An interstitial shows once: it reports shown, then dismissed; a second show reports a failure to show. */
    public void show(final Activity activity) {
        final S2.r_2 callback = contentCallback;
        if (shown) {
            if (callback != null) {
                callback.c();
            }
            return;
        }
        shown = true;
        final Instrumentation screen = new Instrumentation();
        screen.callActivityOnPause(activity);
        if (callback != null) {
            callback.e();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.a();
                }
                if (!activity.isFinishing()) {
                    screen.callActivityOnResume(activity);
                }
            }
        });
    }
}
