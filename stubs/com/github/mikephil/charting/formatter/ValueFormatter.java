// Stand-in for MPAndroidChart ValueFormatter: turns an axis or data value into its label.
package com.github.mikephil.charting.formatter;

import app.chartaxis.ChartAxis;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, ChartAxis axis) {
        return getFormattedValue(value);
    }
}
