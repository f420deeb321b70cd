/*
 * Refreshes the running workout screen when a dialog closes. Whichever of the fragments tagged
 * Rest and Ready exist are reloaded, each looked up on its own.
 */
package app.listener;

import android.content.DialogInterface;


import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import app.planner.WorkoutFragment;
import app.planner.WorkoutReadyFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WorkoutActivity activity;

    public DialogDismissListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any failure is printed and the dismissal goes on, including a ClassCastException when a
        // tag maps to another fragment type.
        try {
            WorkoutFragment rest = ((WorkoutFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest"));

            if (rest != null) {
                rest.reloadContent();
            }
            // Runs whether or not a Rest fragment was found, so both fragments can be refreshed.
            WorkoutReadyFragment ready =
                    (WorkoutReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");

            if (ready != null) {
                ready.refreshUi();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
