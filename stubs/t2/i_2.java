// Shim: t2.i_2 = MPAndroidChart YAxis as ReportActivity names it: fields H labelPosition, F spaceTop,
// r drawGridLines, e textColor; g(int, boolean) = setLabelCount, e() = setAxisMinimum(0f). A short field set
// away from its default is taken over before the chart draws.
package t2;

import com.github.mikephil.charting.components.YAxis;

public class i_2 extends YAxis {
    public int H = OUTSIDE_CHART;
    public float F = DEFAULT_SPACE;
    public boolean r = true;
    public int e = textColor;

    public void g(int count, boolean force) {
        setLabelCount(count, force);
    }

    public void e() {
        setAxisMinimum(0f);
    }

    @Override
    public void sync() {
        if (H != OUTSIDE_CHART) labelPosition = H;
        if (F != DEFAULT_SPACE) spaceTop = F;
        if (!r) drawGridLines = false;
        if (e != DEFAULT_TEXT_COLOR) textColor = e;
    }
}
