// Stand-in for MPAndroidChart BarEntry (x = a day number, y = a value), as the chart data code creates it.
package app.chartdata;

public class ChartEntry extends chartdata.ChartEntry {
    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
