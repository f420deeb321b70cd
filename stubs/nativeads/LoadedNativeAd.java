// Stand-in name for Google Mobile Ads NativeAd as ExerciseFrameTask receives it.
package nativeads;

public abstract class LoadedNativeAd extends loader.LoadedAd {
    protected LoadedNativeAd(String adUnitId) {
        super(adUnitId);
    }
}
