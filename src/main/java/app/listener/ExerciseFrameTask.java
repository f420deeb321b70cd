/*
 * Ad callback for ExerciseDetailActivity whose behaviour depends on kind: kind 1 drives the native
 * ad frame, and kind 0 finishes the activity when run. Each method does nothing for kinds it does
 * not handle.
 */
package app.listener;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;

import ads.AdCallback;
import ads.AdManager;
import com.google.android.gms.ads.nativead.NativeAd;

public final class ExerciseFrameTask extends AdCallback {
    public final int kind;
    public final ExerciseDetailActivity activity;
    public ExerciseFrameTask(ExerciseDetailActivity activity, int kind) {
        super(7);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void hideLoading() {
        switch(kind) {
            case 1:
                activity.binding.nativeAdFrame.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    public void onNativeAdReady(NativeAd nativeAd) {
        switch(kind) {
            case 1:
                // A null ad hides the frame; otherwise the frame is made visible and the ad is
                // inflated into it with a layout resource.
                if (nativeAd != null) {
                    activity.binding.nativeAdFrame.setVisibility(View.VISIBLE);
                    AdManager.getInstance().inflateNativeAd(activity, nativeAd, 2131558634, activity.binding.nativeAdFrame);
                } else {
                    activity.binding.nativeAdFrame.setVisibility(View.GONE);
                }
                break;
            default:
        }
    }

    @Override
    public void run() {
        // Only kind 0 finishes the activity; kind 1 does nothing when run.
        switch(kind) {
            case 0:
                activity.finish();
                break;
            default:
        }
    }

}
