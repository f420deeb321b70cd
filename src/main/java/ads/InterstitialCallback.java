package ads;

import S2.r_2;

/**
 * Full-screen callbacks shared by whichever cached interstitial is being shown.
 */
public final class InterstitialCallback extends r_2 {
    public final AdManager manager;
    public final AdCallback callback;

    public InterstitialCallback(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * After the ad closes, the flag is cleared and the caller resumes. All three cached ads are
     * then dropped, so nothing shows until the next load.
     */
    @Override
    public void a() {
        AdManager manager = this.manager;
        manager.flag = false;
        this.callback.onAdDismissed();
        manager.storage = null;
        manager.value = null;
        manager.owner = null;
    }

    /**
     * Same handling as a(): the caller resumes and every slot is emptied.
     */
    @Override
    public void c() {
        AdManager manager = this.manager;
        manager.flag = false;
        this.callback.onAdDismissed();
        manager.storage = null;
        manager.value = null;
        manager.owner = null;
    }

    @Override
    public void e() {
        // While set, showInterstitial will not start another ad and reports dismissal at once.
        this.manager.flag = true;
        this.callback.getClass();
    }
}
