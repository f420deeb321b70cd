/*
 * Attaches SaveMealClickListener to the positive button once the name dialog is showing.
 */
package app.food.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final EditText input;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final LogMealActivity activity;

    public DialogShowListener(EditText editText, LogMealActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // -1 is DialogInterface.BUTTON_POSITIVE, and getButton returns it only after show.
        // Replacing its listener stops the dialog from closing by itself, so an empty name can be
        // rejected in place.
        this.dialog.getButton(-1).setOnClickListener(new SaveMealClickListener(this.input, this.activity, this.dialog));
    }
}
