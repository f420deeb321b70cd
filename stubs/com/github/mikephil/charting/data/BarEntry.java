// Stand-in for MPAndroidChart BarEntry: one bar's x (a day number) and y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
