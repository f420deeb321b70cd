package app.listener;

import android.widget.FrameLayout;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;

import ads.AdCallback;
import ads.AdManager;
import nativeads.LoadedNativeAd;

/**
 * Ad callback for ExerciseDetailActivity. Kind 0 only acts in run, and kind 1 only reacts to ad
 * loading and hiding.
 */
public final class ExerciseFrameTask extends AdCallback {
    public final int kind;
    public final ExerciseDetailActivity activity;
    public ExerciseFrameTask(ExerciseDetailActivity exerciseActivity, int kind) {
        super(7);
        this.kind = kind;
        activity = exerciseActivity;
    }

    @Override
    public void hideLoading() {
        switch(kind) {
            case 1:
                ((FrameLayout) activity.binding.nativeAdFrame).setVisibility(8);
                break;
            default:
        }
    }

    @Override
    public void onAdLoaded(LoadedNativeAd nativeAd) {
        switch(kind) {
            case 1:
                ExerciseDetailActivity activity = this.activity;
                // A null ad hides the container so no empty slot stays visible. A loaded ad makes
                // the container visible and is inflated into it.
                if (nativeAd != null) {
                    ((FrameLayout) activity.binding.nativeAdFrame).setVisibility(0);
                    AdManager.getInstance().inflateNativeAd(activity, nativeAd, 2131558634, (FrameLayout) activity.binding.nativeAdFrame);
                } else {
                    ((FrameLayout) activity.binding.nativeAdFrame).setVisibility(8);
                }
                break;
            default:
        }
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                activity.finish();
                break;
            default:
        }
    }

}
