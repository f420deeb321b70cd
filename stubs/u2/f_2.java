// Stand-in for MPAndroidChart ChartData (short name u2.f_2, as ReportActivity reads it): the data sets of a
// chart (field i) and their joint bounds; a() = notifyDataChanged.
package u2;

import java.util.ArrayList;

import app.chartdata.ChartSeries;

public class f_2 {
    public ArrayList i;
    public float valueTextSize = 10f;
    public float xMin, xMax, yMin, yMax;

    public f_2(ArrayList dataSets) {
        i = dataSets == null ? new ArrayList() : dataSets;
        a();
    }

    /** notifyDataChanged: recomputes the bounds over all data sets. */
    public void a() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Object o : i) {
            ChartSeries set = (ChartSeries) o;
            set.calculateBounds();
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    public ArrayList getDataSets() {
        return i;
    }

    public int getEntryCount() {
        int n = 0;
        for (Object o : i) n += ((ChartSeries) o).getEntryCount();
        return n;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
