// Stand-in for Google Mobile Ads AdLoader: a native load delivers a plain native ad at once (next main-loop turn).
package S2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.Mb;

public class c_2 {
    /** The loader's context. */
    public final Context a;
    /** The loader's request sink (p3 = loadAd with a built request). */
    public final Loader b;

    c_2(b_2 builder) {
        this.a = builder.context;
        this.b = new Loader(builder);
    }

    public void loadAd(d_2 request) {
        try {
            b.p3(Z2.V0_2.a(a, new Z2.x0_2(new Z2.w0_2())));
        } catch (android.os.RemoteException e) {
            d3.g_2.g("Failed to load ad.", e);
        }
    }

    public static final class Loader {
        private final b_2 builder;

        Loader(b_2 builder) {
            this.builder = builder;
        }

        public void p3(final Z2.x0_2 request) throws android.os.RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (builder.nativeListener != null) {
                        builder.nativeListener.d(new Mb(builder.adUnitId));
                    }
                    if (builder.adListener != null) {
                        builder.adListener.f();
                    }
                }
            });
        }
    }
}
