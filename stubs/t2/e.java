// Shim: t2.e = MPAndroidChart Legend as ReportActivity names it: fields h verticalAlignment,
// g horizontalAlignment, i orientation, k form, l formSize, n xEntrySpace, e textColor; a(float) = setTextSize.
// A short field set away from its default is taken over before the chart draws.
package t2;

import com.github.mikephil.charting.components.Legend;

public class e extends Legend {
    public int h = verticalAlignment;
    public int g = horizontalAlignment;
    public int i = orientation;
    public int k = form;
    public float l = formSize;
    public float n = xEntrySpace;
    public int e = textColor;

    public void a(float size) {
        setTextSize(size);
    }

    @Override
    public void sync() {
        if (h != DEFAULT.verticalAlignment) verticalAlignment = h;
        if (g != DEFAULT.horizontalAlignment) horizontalAlignment = g;
        if (i != DEFAULT.orientation) orientation = i;
        if (k != DEFAULT.form) form = k;
        if (l != DEFAULT.formSize) formSize = l;
        if (n != DEFAULT.xEntrySpace) xEntrySpace = n;
        if (e != DEFAULT.textColor) textColor = e;
    }

    private static final Legend DEFAULT = new Legend();
}
