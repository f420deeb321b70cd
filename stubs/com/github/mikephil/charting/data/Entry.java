// Stand-in for MPAndroidChart Entry: one data point.
package com.github.mikephil.charting.data;

public class Entry {
    /**
     * The x is final here, unlike MPAndroidChart's Entry, whose x can be set.
     */
    public final float x;
    public float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
