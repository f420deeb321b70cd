// Stand-in for MPAndroidChart Highlight (short name w2.c_2): the selected entry's x, y and data set.
package w2;

public class c_2 {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public c_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
