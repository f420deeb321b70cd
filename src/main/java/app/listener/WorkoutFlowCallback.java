/*
 * Ad callback for the workout screen whose kind picks the reaction. With kind 0, a loaded native
 * ad is posted to the app's adLiveData, and null is posted when none is available. With kind 1,
 * closing the ad finishes the activity. Any other pair of kind and event does nothing.
 */
package app.listener;


import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import ads.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public final class WorkoutFlowCallback extends AdCallback {
    public final int kind;
    public final WorkoutActivity activity;

    public WorkoutFlowCallback(WorkoutActivity activity, int kind) {
          super(7);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 0:
                ((FitnessApplication)activity.getApplicationContext()).dependencies.adLiveData.postValue(nativeAd);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdUnavailable() {
        switch (kind) {
            case 0:
                ((FitnessApplication)activity.getApplicationContext()).dependencies.adLiveData.postValue(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
