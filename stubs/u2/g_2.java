// Stand-in for MPAndroidChart Entry (short name u2.g_2): one data point; x is also readable as w, and
// a() = getY().
package u2;

public class g_2 {
    public final float x;
    public final float w;
    public float y;

    public g_2(float x, float y) {
        this.x = x;
        this.w = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float a() {
        return y;
    }
}
