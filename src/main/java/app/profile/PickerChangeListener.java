package app.profile;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final TimePickerFragment owner;

    public PickerChangeListener(TimePickerFragment timePickerFragment, int n) {
        this.kind = n;
        this.owner = timePickerFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int n, int n2) {
        // kind 0 stores the hour picker's new value and any other kind stores the minute. Only the
        // new value n2 is kept; the old value n is ignored.
        switch (this.kind) {
            default: {
                TimePickerFragment timePickerFragment = this.owner;
                timePickerFragment.viewModel.minute = n2;
                return;
            }
            case 0: 
        }
        TimePickerFragment timePickerFragment = this.owner;
        timePickerFragment.viewModel.hour = n2;
    }
}
