// Stand-in for Google Mobile Ads AdRequest, built from its Builder (U0.k_2).
package S2;

public class d_2 {
    public final U0.k_2 builder;

    public d_2(U0.k_2 builder) {
        this.builder = builder;
    }
}
