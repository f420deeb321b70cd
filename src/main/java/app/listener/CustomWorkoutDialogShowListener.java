/*
 * Once the dialog is on screen, replaces the positive button's click handling with
 * CreateCustomWorkoutClickListener, passing on the same input, picker, activity and dialog.
 */
package app.listener;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;

import androidx.appcompat.app.AlertDialog;

public final class CustomWorkoutDialogShowListener implements DialogInterface.OnShowListener {
    public final MyWorkoutActivity activity;
    public final AlertDialog dialog;
    public final NumberPicker picker;
    public final EditText input;
    public CustomWorkoutDialogShowListener(EditText input, NumberPicker picker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.picker = picker;
        this.input = input;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button is fetched in onShow because an AlertDialog has its buttons only once shown.
        // A listener set on the view replaces the dialog's own, so the dialog closes only through
        // the explicit dismiss.
        View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(new CreateCustomWorkoutClickListener(input, picker, activity, dialog));
    }
}
