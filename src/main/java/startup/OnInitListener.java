/*
 * Receives the Mobile Ads SDK's start-up completion. Every kind reaches the same branch, so
 * nothing is done with the status, and the only effect is a debug log line with the tag "HAHA".
 */
package startup;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads start-up callback. Kind 1 (main screen) needs nothing from the result and only logs
 * that the SDK is ready.
 */
public final class OnInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public OnInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 1:
            default:
                Log.d("HAHA", "MobileAds initialized");
                break;
        }
    }
}
