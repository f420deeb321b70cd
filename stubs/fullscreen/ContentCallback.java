// Stand-in name for Google Mobile Ads FullScreenContentCallback with readable member names.
package fullscreen;

public abstract class ContentCallback extends S2.r_2 {
    @Override
    public final void a() {
        onAdDismissed();
    }

    @Override
    public final void c() {
        onAdFailedToShow();
    }

    @Override
    public final void e() {
        onAdShown();
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdShown() {
    }
}
