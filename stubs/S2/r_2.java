// Stand-in for Google Mobile Ads FullScreenContentCallback (a = dismissed, c = failed to show, e = shown).
package S2;

public abstract class r_2 {
    /** onAdDismissedFullScreenContent */
    public void a() {
    }

    /** onAdFailedToShowFullScreenContent */
    public void c() {
    }

    /** onAdShowedFullScreenContent */
    public void e() {
    }
}
