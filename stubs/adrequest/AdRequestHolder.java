// Stand-in name for Google Mobile Ads AdRequest (new AdRequestHolder(builder)).
package adrequest;

public class AdRequestHolder extends S2.d_2 {
    public AdRequestHolder(U0.k_2 builder) {
        super(builder);
    }
}
