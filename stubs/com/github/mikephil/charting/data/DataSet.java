// Stand-in for MPAndroidChart DataSet: a labelled list of entries with its colours and bounds.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class DataSet {
    public ArrayList entries;
    public final String label;
    public final ArrayList colors = new ArrayList();
    public int valueTextColor = Color.BLACK;
    public boolean drawValues = true;
    public float xMin, xMax, yMin, yMax;

    public DataSet(ArrayList entries, String label) {
        this.entries = entries == null ? new ArrayList() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        calculateBounds();
    }

    /** Recomputes the x and y range of the entries. */
    public void calculateBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Object o : entries) {
            Entry e = (Entry) o;
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    /** The colour of entry i; colours repeat when there are fewer colours than entries. */
    public int getColor(int i) {
        // An empty colour list gives gray here, unlike MPAndroidChart, where the modulo by zero
        // throws.
        return colors.isEmpty() ? Color.GRAY : (Integer) colors.get(i % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int i) {
        return (Entry) entries.get(i);
    }
}
