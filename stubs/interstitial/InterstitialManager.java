// Stand-in name for Google Mobile Ads InterstitialAd as MyWorkoutActivity uses it (loadAd = load, showAd = show).
package interstitial;

import android.app.Activity;
import android.content.Context;

public interface InterstitialManager {
    static void loadAd(Context context, String adUnitId, S2.d_2 request, U2.a_2 callback) {
        e3.a_2.a(context, adUnitId, request, callback);
    }

    void show(Activity activity);

    default void showAd(Activity activity) {
        show(activity);
    }
}
