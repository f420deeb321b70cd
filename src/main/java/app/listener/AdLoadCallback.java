/*
 * Receives interstitial load results and stores the ad on the activity that kind selects: 0 is
 * MyWorkoutActivity, 1 RestTimeActivity, 2 WorkoutActivity, 3 ExploreActivity, 4
 * MealDetailActivity, and any other kind LearnMoreActivity. A failed load nulls the field for
 * kinds 1 to 4 only. For kinds 1 and 2 it also attaches an AdEventCallback that holds a reference
 * to this object. That reference is how the dismissal handler later reaches the activity through
 * target.
 */
package app.listener;

import com.talnotec.hiphop.hiphopworkout.activity.ExploreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.MealDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AppCompatActivity target;
    public final int kind;

    /**
     * target must be the activity class that kind maps to; the cast happens only when a load
     * result arrives.
     */
    public AdLoadCallback(AppCompatActivity target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Kind 0 and any unlisted kind keep whatever ad they already hold after a failure.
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

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch(kind) {
            case 4:
                InterstitialAd mealDetailInter = interstitialAd;
                ((MealDetailActivity) target).interstitialAd = mealDetailInter;
                break;
            case 3:
                InterstitialAd exploreInter = interstitialAd;
                ((ExploreActivity) target).interstitialAd = exploreInter;
                break;
            case 2:
                InterstitialAd workoutActivityInter = interstitialAd;
                ((WorkoutActivity) target).interstitialAd = workoutActivityInter;
                // The callback receives this object, not the activity; AdEventCallback kind 2
                // reads target back out on dismissal to call showNextExerciseAd.
                workoutActivityInter.setFullScreenContentCallback(new AdEventCallback(2, this));
                break;
            case 1:
                RestTimeActivity restTimeActivity = (RestTimeActivity) target;
                InterstitialAd restTimeInterAd = interstitialAd;
                restTimeActivity.interstitialAd = restTimeInterAd;
                // On dismissal, AdEventCallback kind 1 clears this field and calls
                // loadInterstitialAd, which can bring a fresh ad back through this branch.
                restTimeInterAd.setFullScreenContentCallback(new AdEventCallback(1, this));
                break;
            case 0:
                // MyWorkoutActivity keeps its ad in a field named interstitialManager rather than
                // interstitialAd.
                InterstitialAd myWorkoutInter = interstitialAd;
                ((MyWorkoutActivity) target).interstitialManager = myWorkoutInter;
                break;
            default:
                InterstitialAd learnMoreInter = interstitialAd;
                ((LearnMoreActivity) target).interstitialAd = learnMoreInter;
        }
    }


}
