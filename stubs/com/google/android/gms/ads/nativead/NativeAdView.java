// Stand-in for Google Mobile Ads NativeAdView: given a native ad it shows a small box marked "Ad".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        // Each call adds another box here, unlike the real view, which adds none and binds the ad
        // to its asset views.
        addView(AdView.adBox(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
