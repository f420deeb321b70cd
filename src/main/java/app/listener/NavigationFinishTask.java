/*
 * When run, acts on the activity chosen by kind. Kind 0 starts the PreviewActivity workout, kinds
 * 1 to 3 finish DietActivity, FoodActivity or FoodDetailActivity, and any other kind launches
 * FitnessActivity's plan. The target must match the class for its kind, or the cast throws
 * ClassCastException.
 */
package app.listener;

import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import ads.AdCallback;
import androidx.appcompat.app.AppCompatActivity;


public final class NavigationFinishTask extends AdCallback {
    public final int kind;
    public final AppCompatActivity target;
    public NavigationFinishTask(AppCompatActivity target, int kind) {
        super(7);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            // Default comes first but takes only kinds other than 0 to 3, and it breaks, so it
            // never falls into case 3.
            default:
                ((FitnessActivity) target).launchPlan();
                break;
            case 3:
                ((FoodDetailActivity) target).finish();
                break;
            case 2:
                ((FoodActivity) target).finish();
                break;
            case 1:
                ((DietActivity) target).finish();
                break;
            case 0:
                ((PreviewActivity) target).startWorkout();
        }
    }
}
