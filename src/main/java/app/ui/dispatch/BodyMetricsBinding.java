/*
 * Holds the views of the body-metrics page in final fields, so setup code can read and set height,
 * inches, weight and the unit choice without looking them up again.
 */
package app.ui.dispatch;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

/** View binding of the body-metrics setup page (height, inches, weight pickers and the unit choice). */
public final class BodyMetricsBinding {
    public final LinearLayout root;
    public final NumberPicker heightPicker;
    public final NumberPicker inchPicker;
    public final NumberPicker weightPicker;
    public final RadioGroup unitGroup;
    public final TextView heightUnitLabel;
    public final TextView inchUnitLabel;
    public final TextView weightUnitLabel;

    /**
     * Stores each view exactly as passed. Nothing is checked for null or looked up, so the caller
     * supplies views from one inflated page.
     */
    public BodyMetricsBinding(LinearLayout root, NumberPicker heightPicker, NumberPicker inchPicker,
            NumberPicker weightPicker, RadioGroup unitGroup, TextView heightUnitLabel, TextView inchUnitLabel,
            TextView weightUnitLabel) {
        this.root = root;
        this.heightPicker = heightPicker;
        this.inchPicker = inchPicker;
        this.weightPicker = weightPicker;
        this.unitGroup = unitGroup;
        this.heightUnitLabel = heightUnitLabel;
        this.inchUnitLabel = inchUnitLabel;
        this.weightUnitLabel = weightUnitLabel;
    }
}
