package app.listener;

import com.talnotec.hiphop.hiphopworkout.activity.ExploreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.MealDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import adload.LoadCallback;
import androidx.appcompat.app.AppCompatActivity;

import appcompat.CompatActivity;
import fullscreen.AdFailure;
import interstitial.LoadedInterstitial;

/**
 * Interstitial load callback shared by several activities. The kind picks the target's class and
 * the field the ad lands in, so kind and target must match.
 */
public final class AdLoadCallback extends LoadCallback {
    public final AppCompatActivity target;
    public final int kind;

    public AdLoadCallback(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void clearAd(AdFailure error) {
        // A failed load clears the stored ad only for kinds 1 to 4. Kind 0 and the default keep
        // their current value.
        switch(kind) {
            case 4:
                ((MealDetailActivity) target).interstitialAd = null;
                break;
            case 3:
                ((ExploreActivity) target).interstitialAd = null;
                break;
            case 2:
                ((WorkoutActivity) target).interstitialAd = null;
                break;
            case 1:
                ((RestTimeActivity) target).interstitialAd = null;
                break;
            default:
        }
    }

    /**
     * Every kind stores the loaded ad on its activity. Only kinds 1 and 2 attach an
     * AdEventCallback, passing this object so the callback reaches the activity through target.
     */
    @Override
    public final void onAdLoaded(Object interstitialAd) {
        switch(kind) {
            case 4:
                LoadedInterstitial mealDetailInter = (LoadedInterstitial) interstitialAd;
                ((MealDetailActivity) target).interstitialAd = mealDetailInter;
                break;
            case 3:
                LoadedInterstitial exploreInter = (LoadedInterstitial) interstitialAd;
                ((ExploreActivity) target).interstitialAd = exploreInter;
                break;
            case 2:
                LoadedInterstitial workoutActivityInter = (LoadedInterstitial) interstitialAd;
                ((WorkoutActivity) target).interstitialAd = workoutActivityInter;
                workoutActivityInter.setCallback(new AdEventCallback(2, this));
                break;
            case 1:
                RestTimeActivity restTimeActivity = (RestTimeActivity) target;
                LoadedInterstitial restTimeInterAd = (LoadedInterstitial) interstitialAd;
                restTimeActivity.interstitialAd = restTimeInterAd;
                restTimeInterAd.setCallback(new AdEventCallback(1, this));
                break;
            // Kind 0 stores into interstitialManager, not interstitialAd.
            case 0:
                LoadedInterstitial myWorkoutInter = (LoadedInterstitial) interstitialAd;
                ((MyWorkoutActivity) target).interstitialManager = myWorkoutInter;
                break;
            // Any kind outside 0 to 4 is treated as LearnMoreActivity.
            default:
                LoadedInterstitial learnMoreInter = (LoadedInterstitial) interstitialAd;
                ((LearnMoreActivity) target).mInterstitialAd = learnMoreInter;
        }
    }


}
