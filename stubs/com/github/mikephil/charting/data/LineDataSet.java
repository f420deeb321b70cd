// Stand-in for MPAndroidChart LineDataSet: a series drawn as a line through its points.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class LineDataSet extends DataSet {
    /**
     * The default is 1 here, unlike MPAndroidChart's 2.5.
     */
    public float lineWidth = 1f;
    /**
     * The default is 4 here, unlike MPAndroidChart's 8.
     */
    public float circleRadius = 4f;
    public boolean drawCircles = true;

    public LineDataSet(ArrayList entries, String label) {
        super(entries, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }
}
