package ads;

import androidx.lifecycle.A_2;

import loader.LoadedAd;

/**
 * Hands a loaded native ad to the LiveData the showing screen observes, or null when none came.
 * With no LiveData it hears nothing of native loads.
 */
public class LiveDataAdCallback extends AdCallback {
    public final A_2 target;

    public LiveDataAdCallback(int kind, A_2 target) {
        super(kind);
        this.target = target;
    }

    @Override
    public void onAdLoaded(LoadedAd nativeAd) {
        if (target != null) {
            target.i(nativeAd);
        }
    }

    @Override
    public void onAdUnavailable() {
        if (target != null) {
            target.i(null);
        }
    }
}
