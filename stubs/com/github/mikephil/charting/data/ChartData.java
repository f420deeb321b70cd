// Stand-in for MPAndroidChart ChartData: the data sets of a chart and their joint bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class ChartData {
    public ArrayList dataSets;
    public float valueTextSize = 10f;
    public float xMin, xMax, yMin, yMax;

    public ChartData(ArrayList dataSets) {
        this.dataSets = dataSets == null ? new ArrayList() : dataSets;
        notifyDataChanged();
    }

    /** Recomputes the bounds over all data sets. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Object o : dataSets) {
            DataSet set = (DataSet) o;
            set.calculateBounds();
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
        }
    }

    public ArrayList getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (Object o : dataSets) n += ((DataSet) o).getEntryCount();
        return n;
    }

    public void setValueTextSize(float size) {
        // The size is stored once on the chart data here, unlike MPAndroidChart, which passes it
        // to each data set.
        valueTextSize = size;
    }
}
