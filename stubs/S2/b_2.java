// Stand-in for Google Mobile Ads AdLoader.Builder (b = forNativeAd, c = withAdListener, a = build).
package S2;

import android.content.Context;

import com.google.android.gms.internal.ads.I8;

public class b_2 {
    public final Context context;
    public final String adUnitId;
    /** The builder's native-options sink (d3 = withNativeAdOptions). */
    public final Options b = new Options();
    i3.b_2 nativeListener;
    a_2 adListener;

    public b_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** forNativeAd */
    public b_2 b(i3.b_2 listener) {
        this.nativeListener = listener;
        return this;
    }

    /** withAdListener */
    public b_2 c(a_2 listener) {
        this.adListener = listener;
        return this;
    }

    /** build */
    public c_2 a() {
        return new c_2(this);
    }

    public static final class Options {
        public I8 nativeAdOptions;

        public void d3(I8 options) throws android.os.RemoteException {
            this.nativeAdOptions = options;
        }
    }
}
