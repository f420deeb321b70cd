// Stand-in for MPAndroidChart BarDataSet: the bars of one series.
package app.chartdata;

import java.util.ArrayList;

public class BarSeries extends ChartSeries {
    public BarSeries(String label, ArrayList entries) {
        super(entries, label);
    }
}
