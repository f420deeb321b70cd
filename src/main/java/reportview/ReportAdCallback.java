/*
 * Reacts to ad events for the report screen, choosing what to do by the kind passed to AdCallback.
 * One class serves both placements, and each method ignores events of the other kind.
 */
package reportview;

import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;

import ads.AdCallback;
import ads.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Report screen ad callback. Kind 0: the report's native ad, shown in its native frame (hidden
 * when none comes). Kind 1: the back interstitial closed (or none was shown), so the screen closes.
 */
public final class ReportAdCallback extends AdCallback {
    public final ReportActivity activity;

    public ReportAdCallback(ReportActivity activity, int kind) {
        super(kind);
        this.activity = activity;
    }

    @Override
    public void onNativeAdReady(NativeAd nativeAd) {
        // A finishing activity gets no ad, so nothing is inflated into a screen that is closing.
        if (kind == 0 && !activity.isFinishing()) {
            FrameLayout frame = (FrameLayout) activity.binding.nativeAdFrame;
            // The frame is made visible before the ad is inflated into it, which undoes any
            // earlier GONE from onAdUnavailable.
            frame.setVisibility(View.VISIBLE);
            AdManager.inflateNativeAd(activity, nativeAd, 2131558634, frame);
        }
    }

    @Override
    public void onAdUnavailable() {
        if (kind == 0) {
            ((FrameLayout) activity.binding.nativeAdFrame).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClosed() {
        // Kind 0 callbacks never close the screen.
        if (kind == 1) {
            activity.finish();
        }
    }
}
