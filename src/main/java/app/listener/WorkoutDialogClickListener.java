package app.listener;

import android.content.DialogInterface;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;

/**
 * Dialog click handler. Kind 0 reads from MyWorkoutActivity, and any other kind reads from
 * LogMealActivity. Neither branch changes any state.
 */
public final class WorkoutDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public WorkoutDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            case 0:
                final int default_index = MyWorkoutActivity.DEFAULT_INDEX;
                break;
            default:
                final int default_value = LogMealActivity.DEFAULT_VALUE;
        }
    }
}
