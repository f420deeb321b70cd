// Stand-in for Google Mobile Ads AdLoadCallback (b = onAdFailedToLoad, d = onAdLoaded with the loaded ad).
package U2;

public abstract class a_2 {
    /** onAdFailedToLoad */
    public void b(S2.h error) {
    }

    /** onAdLoaded */
    public void d(Object ad) {
    }
}
