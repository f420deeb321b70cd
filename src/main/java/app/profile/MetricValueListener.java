package app.profile;

import android.widget.NumberPicker;

/**
 * kind 0 writes height, kind 1 writes inches, and any other kind writes weight, each into the
 * owner's view model. An int picker value lands in weight, which holds values like 65.0f.
 */
public final class MetricValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final BodyMetricsFragment owner;

    public MetricValueListener(BodyMetricsFragment bodyMetricsFragment, int n) {
        this.kind = n;
        this.owner = bodyMetricsFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int n, int n2) {
        switch (this.kind) {
            default: {
                BodyMetricsFragment bodyMetricsFragment = this.owner;
                bodyMetricsFragment.viewModel.weight = n2;
                return;
            }
            case 1: {
                BodyMetricsFragment bodyMetricsFragment = this.owner;
                bodyMetricsFragment.viewModel.inches = n2;
                return;
            }
            case 0: 
        }
        BodyMetricsFragment bodyMetricsFragment = this.owner;
        bodyMetricsFragment.viewModel.height = n2;
    }
}
