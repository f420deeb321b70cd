// Stand-in for MPAndroidChart BarEntry as the food screen's selection listener receives it.
package chartdata;

public class ChartEntry extends u2.g_2 {
    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
