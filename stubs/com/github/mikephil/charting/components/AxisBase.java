// Stand-in for MPAndroidChart AxisBase: what an axis draws (labels, grid, line) and its value range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;
    public int textColor = DEFAULT_TEXT_COLOR;
    public float textSize = 10f;
    public int labelCount = 6;
    public boolean forceLabels;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public ValueFormatter valueFormatter;
    public boolean customMinimum;
    public boolean customMaximum;
    public float minimum;
    public float maximum;
    public float range;

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
        range = Math.abs(maximum - minimum);
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
        range = Math.abs(maximum - minimum);
    }

    public void resetAxisMinimum() {
        customMinimum = false;
    }

    /** Sets the range from the data bounds, keeping a custom minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        // The data bounds are used as they are, with no margin, while MPAndroidChart's y axes add
        // 10% of the range above and below by default.
        float min = customMinimum ? minimum : dataMin;
        float max = customMaximum ? maximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            if (!customMinimum) min = min - 1f;
        }
        minimum = min;
        maximum = max;
        range = Math.abs(max - min);
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getAxisLabel(value, this);
        if (value == Math.round(value)) return String.valueOf(Math.round(value));
        return String.format("%.1f", value);
    }
}
