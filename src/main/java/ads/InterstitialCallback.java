/*
 * Tracks one interstitial shown by AdManager.showInterstitial. Showing sets the manager's flag.
 * Dismissal or a failed show clears the flag, tells the AdCallback the ad is gone, then empties
 * all three slots, so a new loadInterstitialAds is needed before the next show.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdCallback callback;

    public InterstitialCallback(AdManager manager, AdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager manager = this.manager;
        manager.flag = false;
        this.callback.onAdDismissed();
        manager.storage = null;
        manager.value = null;
        manager.owner = null;
    }

    /**
     * Same handling as onAdDismissedFullScreenContent(): the caller resumes and every slot is emptied.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdManager manager = this.manager;
        manager.flag = false;
        this.callback.onAdDismissed();
        manager.storage = null;
        manager.value = null;
        manager.owner = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.manager.flag = true;
        // No AdCallback method runs when the ad appears; only the flag changes.
        this.callback.getClass();
    }
}
