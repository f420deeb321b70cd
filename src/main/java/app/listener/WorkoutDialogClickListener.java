package app.listener;

import android.content.DialogInterface;


/**
 * Dialog click handler. Kind 0 serves MyWorkoutActivity, and any other kind LogMealActivity.
 * Neither branch changes any state.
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
                break;
            default:
        }
    }
}
