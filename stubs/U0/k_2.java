// Stand-in for Google Mobile Ads AdRequest.Builder (R8 merged id 22 kept as the constructor argument).
package U0;

public class k_2 {
    public final int kind;

    public k_2(int kind) {
        this.kind = kind;
    }

    public S2.d_2 build() {
        return new S2.d_2(this);
    }
}
