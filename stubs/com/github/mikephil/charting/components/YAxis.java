// Stand-in for MPAndroidChart YAxis; labelPosition: 1 outside the chart, 2 inside; spaces in percent of the range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public static final int OUTSIDE_CHART = 1, INSIDE_CHART = 2;
    public int labelPosition = OUTSIDE_CHART;
    public static final float DEFAULT_SPACE = 10f;
    public float spaceTop = DEFAULT_SPACE;
    public float spaceBottom = DEFAULT_SPACE;

    public void setLabelCountForced(int count, boolean force) {
        setLabelCount(count, force);
    }

    /** Range from the data bounds, widened by spaceTop/spaceBottom where no custom bound is set. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? minimum : dataMin;
        float max = customMaximum ? maximum : dataMax;
        float span = Math.abs(max - min);
        // A flat range takes the span max(1, |max|) with its bounds unmoved, unlike
        // MPAndroidChart, which first widens them by 1 each side.
        if (span == 0f) span = Math.max(1f, Math.abs(max));
        if (!customMinimum) min = min - span / 100f * spaceBottom;
        if (!customMaximum) max = max + span / 100f * spaceTop;
        super.calculate(min, max);
    }
}
