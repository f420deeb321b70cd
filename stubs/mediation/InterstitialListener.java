// Stand-in for AdMob MediationInterstitialListener.
package mediation;

public interface InterstitialListener {
}
