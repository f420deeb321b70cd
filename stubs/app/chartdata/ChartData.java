// Stand-in for MPAndroidChart BarData: bar data sets and the bar width in x units.
package app.chartdata;

import java.util.ArrayList;

public class ChartData extends u2.f_2 {
    public float barWidth = 0.85f;

    public ChartData(ArrayList dataSets) {
        super(dataSets);
    }
}
