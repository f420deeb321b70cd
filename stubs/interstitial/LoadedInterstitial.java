// Stand-in name for a loaded Google Mobile Ads InterstitialAd (setCallback = setFullScreenContentCallback).
package interstitial;

public abstract class LoadedInterstitial extends e3.a_2 implements FullScreenAd, InterstitialManager {
    protected LoadedInterstitial(String adUnitId) {
        super(adUnitId);
    }

    public void setCallback(S2.r_2 callback) {
        b(callback);
    }
}
