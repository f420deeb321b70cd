/*
 * Turns the two native-ad end points of the callback chain into LiveData updates, posting the ad
 * or null so observers see both outcomes. postValue may be called from any thread, and if several
 * posts come before the main thread runs, observers get only the last.
 */
package ads;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands a loaded native ad to the LiveData the showing screen observes, or null when none came.
 * With no LiveData it hears nothing of native loads.
 */
public class LiveDataAdCallback extends AdCallback {
    public final MutableLiveData target;

    public LiveDataAdCallback(int kind, MutableLiveData target) {
        super(kind);
        this.target = target;
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        if (target != null) {
            target.postValue(nativeAd);
        }
    }

    @Override
    public void onAdUnavailable() {
        if (target != null) {
            target.postValue(null);
        }
    }
}
