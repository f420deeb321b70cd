// Stand-in for MPAndroidChart BarData: bar data sets and the bar width in x units.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData extends ChartData {
    public float barWidth = 0.85f;

    public BarData(ArrayList dataSets) {
        super(dataSets);
    }
}
