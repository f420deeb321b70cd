package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

/**
 * Stores a loaded app-open ad in the manager. Slot 0 fills primary, 1 fills tertiary, and any
 * other value fills secondary.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    // Which of the manager's app-open ads this callback fills
    public final int slot;
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager, int slot) {
        this.slot = slot;
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd obj) {
        switch (this.slot) {
            case 0:
                this.manager.primaryAd = obj;
                return;
            case 1:
                this.manager.tertiaryAd = obj;
                return;
            default:
                this.manager.secondaryAd = obj;
                return;
        }
    }

    /**
     * A failure is only logged, so the slot's field keeps whatever ad it held before.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.slot) {
            case 0:
                Log.d("AppOpenManager", "error in loading");
                return;
            case 1:
                Log.d("AppOpenManager", "error in loading appResumeHighAd");
                return;
            default:
                Log.d("AppOpenManager", "error in loading appResumeMediumAd");
                return;
        }
    }
}
