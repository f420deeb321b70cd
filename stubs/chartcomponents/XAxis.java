// Stand-in for MPAndroidChart XAxis; position: 1 top, 2 bottom, 3 both sides.
package chartcomponents;

import app.chartaxis.ChartAxis;

public class XAxis extends ChartAxis {
    public static final int TOP = 1, BOTTOM = 2, BOTH_SIDED = 3;
    public int position = TOP;
}
