// Stand-in for Google Mobile Ads NativeAd.OnNativeAdLoadedListener (d = onNativeAdLoaded).
package i3;

import com.google.android.gms.internal.ads.Mb;

public interface b_2 {
    void d(Mb nativeAd);
}
