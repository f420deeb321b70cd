// Stand-in for MPAndroidChart LineData: the line data sets of a LineChart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineData extends ChartData {
    public LineData(ArrayList dataSets) {
        super(dataSets);
    }
}
