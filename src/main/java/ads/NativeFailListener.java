/*
 * Reports a failed native load from AdManager.loadNativeAdsGated to the AdCallback. Every slot
 * calls onAdFailed, once per failed unit, so a caller can receive a failure even after another
 * unit has delivered an ad.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeFailListener extends AdListener {
    public final int slot;
    public final AdCallback callback;

    public NativeFailListener(AdCallback callback, int slot) {
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.slot) {
            case 0:
                this.callback.onAdFailed();
                return;
            case 1:
                this.callback.onAdFailed();
                return;
            default:
                this.callback.onAdFailed();
                return;
        }
    }
}
