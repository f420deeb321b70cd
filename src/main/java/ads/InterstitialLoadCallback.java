/*
 * Receives the result of one InterstitialAd.load started by AdManager.loadInterstitialAds and
 * stores the loaded ad in the manager slot its number selects: 0 owner, 1 value, any other value
 * storage. A failed load is only logged and leaves the slot as it was.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // Which interstitial slot of the manager this callback fills
    public final int slot;
    public final AdManager manager;

    public InterstitialLoadCallback(AdManager manager, int slot) {
        this.slot = slot;
        this.manager = manager;
    }

    /**
     * Fixes slot 0, so this callback fills owner, the normal unit.
     */
    public InterstitialLoadCallback(AdManager manager, AdCallback callback) {
        this.slot = 0;
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        switch (this.slot) {
            case 0:
                this.manager.owner = obj;
                Log.i("SampleAd", "loadAds Inter Normal onAdLoaded");
                return;
            case 1:
                this.manager.value = obj;
                Log.i("SampleAd", "loadAds Inter medium onAdLoaded");
                return;
            default:
                this.manager.storage = obj;
                Log.i("SampleAd", "loadAds Inter high onAdLoaded");
                return;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Failures reach no AdCallback; the other loads keep running, and showInterstitial uses
        // whichever slots did fill.
        switch (this.slot) {
            case 0:
                Log.d("SampleAd", "loadAds Inter Normal " + error.toString());
                return;
            case 1:
                Log.d("SampleAd", "loadAds Inter medium " + error.toString());
                return;
            default:
                Log.d("SampleAd", "loadAds Inter High " + error.toString());
                return;
        }
    }
}
