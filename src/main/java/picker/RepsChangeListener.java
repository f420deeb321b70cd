package picker;

import android.widget.NumberPicker;

import com.talnotec.hiphop.hiphopworkout.customui.DialogEditWorkout;

/**
 * Picker of DialogEditWorkout (kind 1): the picked value becomes the action's repetitions, which OK
 * hands back to the listener. Serves only that legacy dialog.
 */
public final class RepsChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final DialogEditWorkout dialog;

    public RepsChangeListener(int kind, DialogEditWorkout dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        dialog.action.reps = newValue;
    }
}
