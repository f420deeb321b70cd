// Stand-in for MPAndroidChart MPPointF (short name C2.c_2): a point or offset in pixels.
package C2;

public class c_2 {
    public float x;
    public float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
