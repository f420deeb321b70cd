// Stand-in name for Google Mobile Ads NativeAd as WorkoutFlowCallback receives it.
package loader;

public abstract class LoadedAd extends i3.c_2 {
    protected LoadedAd(String adUnitId) {
        super(adUnitId);
    }
}
