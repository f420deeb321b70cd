// Stand-in name for Google Mobile Ads NativeAd as WorkoutFlowCallback receives it.
package loader;

public abstract class LoadedAd extends com.google.android.gms.ads.nativead.NativeAd {
    protected LoadedAd(String adUnitId) {
        super(adUnitId);
    }
}
