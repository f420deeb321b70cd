// Shim: t2.h = MPAndroidChart XAxis as ReportActivity names it: fields E position, r drawGridLines,
// s drawAxisLine, o granularity, p granularityEnabled, e textColor, f valueFormatter; f(int) = setLabelCount,
// a(float) = setTextSize. A short field set away from its default is taken over before the chart draws.
package t2;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.XAxis;

public class h extends XAxis {
    public int E = TOP;
    public boolean r = true;
    public boolean s = true;
    public float o = 1f;
    public boolean p;
    public int e = textColor;
    public ValueFormatter f;

    public void f(int count) {
        setLabelCount(count);
    }

    public void a(float size) {
        setTextSize(size);
    }

    @Override
    public void sync() {
        if (E != TOP) position = E;
        if (!r) drawGridLines = false;
        if (!s) drawAxisLine = false;
        if (o != 1f) granularity = o;
        if (p) granularityEnabled = true;
        if (e != DEFAULT_TEXT_COLOR) textColor = e;
        if (f != null) valueFormatter = f;
    }
}
