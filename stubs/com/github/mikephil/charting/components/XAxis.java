// Stand-in for MPAndroidChart XAxis; position: 1 top, 2 bottom, 3 both sides.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * There are no inside positions here, unlike MPAndroidChart's XAxisPosition, which also has
     * TOP_INSIDE and BOTTOM_INSIDE.
     */
    public static final int TOP = 1, BOTTOM = 2, BOTH_SIDED = 3;
    public int position = TOP;
}
