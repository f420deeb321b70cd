// Stand-in for Google Mobile Ads AdListener (short names: b = onAdFailedToLoad, f = onAdLoaded).
package S2;

public abstract class a_2 {
    /** onAdFailedToLoad */
    public void b(h error) {
    }

    /** onAdLoaded */
    public void f() {
    }
}
