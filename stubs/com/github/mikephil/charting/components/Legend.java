// Stand-in for MPAndroidChart Legend: one colour box and label per data set.
// verticalAlignment 1 top, 2 center, 3 bottom; horizontalAlignment 1 left, 2 center, 3 right;
// orientation 1 horizontal, 2 vertical; form 1 none, 2 empty, 3 default, 4 square, 5 circle, 6 line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    public boolean enabled = true;
    public int verticalAlignment = 3;
    public int horizontalAlignment = 1;
    public int orientation = 1;
    public int form = 4;
    public float formSize = 8f;
    public float xEntrySpace = 6f;
    public int textColor = Color.BLACK;
    public float textSize = 10f;

    /** Text size in dp. */
    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }
}
