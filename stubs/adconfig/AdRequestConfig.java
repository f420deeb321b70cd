// Stand-in name for Google Mobile Ads AdRequest.Builder (new AdRequestConfig(22)).
package adconfig;

public class AdRequestConfig extends U0.k_2 {
    public AdRequestConfig(int kind) {
        super(kind);
    }
}
