package app.profile;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final TimePickerFragment owner;

    public PickerChangeListener(TimePickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // kind 0 stores the hour picker's new value and any other kind stores the minute. Only the
        // new value is kept; the old value is ignored.
        switch (this.kind) {
            default: {
                this.owner.viewModel.minute = newVal;
                return;
            }
            case 0: 
        }
        this.owner.viewModel.hour = newVal;
    }
}
