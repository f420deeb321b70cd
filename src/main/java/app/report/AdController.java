/*
 * One AdListener class covers many screens, and the kind passed at construction fixes which type
 * the host is cast to. onAdLoaded and onAdFailedToLoad make the host's banner visible or gone
 * through banner(). The exception is kind 8, whose failure starts a second native load through
 * AdLoader instead of touching a view. A kind without a banner entry changes nothing.
 */
package app.report;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.DoneActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import ads.AdCallback;
import ads.NativeAdLoadTask;
import ads.NativeFailListener;
import ads.NativeLoadListener;

/**
 * Ad listener shared by the banner screens; the kind names the host. The screens hide their banner
 * before loading it, so a loaded banner is shown here and a failed one stays hidden. Kind 8 is the
 * listener of the medium-tier native load in NativeAdLoadTask: when that fails the normal tier is
 * requested, and when there is none the callback hears that no ad came.
 */
public class AdController extends AdListener {
    /**
     * Must match the host's real type, because banner() casts host without checking and a
     * mismatched pair throws ClassCastException.
     */
    public final int kind;
    public final Object host;

    public AdController(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        // Kind 8 has no banner entry, so a load for it does nothing here.
        View banner = banner();
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (kind == 8) {
            NativeAdLoadTask task = (NativeAdLoadTask) this.host;
            AdCallback callback = (AdCallback) task.target;
            // With no fallback id in task.extra there is nothing left to try.
            if (task.extra == null) {
                callback.onAdFailed();
                return;
            }
            // task.extra is the ad unit id of the fallback request and task.host its Context. The
            // new listeners report to the same callback with kind 2.
            AdLoader.Builder builder = new AdLoader.Builder((android.content.Context) task.host, task.extra);
            builder.forNativeAd(new NativeLoadListener(callback, 2));
            builder.withAdListener(new NativeFailListener(callback, 2));
            // The outcome of this request reaches the callback through those two listeners, not
            // through this controller.
            builder.build().loadAd(new AdRequest.Builder().build());
            return;
        }
        View banner = banner();
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    // The banner view of the host this listener was made for
    private View banner() {
        // Kinds without a case, 8 among them, give null, and both callbacks skip null.
        switch (kind) {
            case 0:
                return ((ReportActivity) host).binding.adView;
            case 2:
                return ((DoneActivity) host).binding.adBanner;
            case 3:
                return ((MyWorkoutActivity) host).binding.adBanner;
            case 4:
                return ((PreviewActivity) host).binding.adView;
            case 5:
                return ((RestTimeActivity) host).adView;
            case 6:
                return ((WeekActivity) host).binding.banner;
            case 11:
                return ((SelectExerciseActivity) host).adView;
            case 12:
                // A kind 12 host is the AdView itself.
                return (AdView) host;
            case 13:
                return ((UserFirstSetupActivity) host).binding.adView;
            case 14:
                return ((AddFoodActivity) host).binding.adView;
            case 15:
                return (View) ((HistoryFragment) host).binding.adView;
            default:
                return null;
        }
    }
}
