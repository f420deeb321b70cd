/*
 * Copies a BodyMetricsFragment picker's new value into the fragment's view model: kind 0 sets
 * height, kind 1 sets inches, and any other kind sets weight, stored as a float.
 */
package app.profile;

import android.widget.NumberPicker;

public final class MetricValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final BodyMetricsFragment owner;

    public MetricValueListener(BodyMetricsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Case 0 leaves the switch and reaches the height assignment after it.
        switch (this.kind) {
            default: {
                this.owner.viewModel.weight = newVal;
                return;
            }
            case 1: {
                this.owner.viewModel.inches = newVal;
                return;
            }
            case 0: 
        }
        this.owner.viewModel.height = newVal;
    }
}
