/*
 * Binds DialogEditWorkout's rep picker and its two buttons to a layout. The picker is stored in
 * the target's field. btn_cancel gets an EditCancelClickListener and btn_ok gets an
 * EditOkClickListener, and both of these forward to the dialog's onClick. unbind clears the field,
 * detaches both listeners and nulls target, so it can run only once.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.hiphop.hiphopworkout.R;

import r2.c_2;

public class DialogEditWorkout_ViewBinding implements Unbinder {
    public DialogEditWorkout_ViewBinding(DialogEditWorkout target, View source) {
        this.target = target;
        target.numberPicker = c_2.a(c_2.b(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
        View view;
        view = c_2.b(source, R.id.btn_cancel, "method 'onClick'");
        // Both button views are kept so unbind can remove their listeners.
        this.cancelButton=view;
        view.setOnClickListener(new EditCancelClickListener(target));
        view = c_2.b(source, R.id.btn_ok, "method 'onClick'");
        this.okButton=view;
        view.setOnClickListener(new EditOkClickListener(target));
    }
    public View cancelButton,okButton;
    private DialogEditWorkout target;

    /** Clears the picker field and both button listeners; a second call throws. */
    @Override
    public void unbind() {
        DialogEditWorkout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.numberPicker = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
