// Stand-in for the Google Mobile Ads background-load task (kind 17): hands the request to the loader.
package B4;

import adlog.AdLogger;
import com.google.android.gms.ads.AdLoader;

public final class a_2 implements Runnable {
    private final AdLoader loader;
    private final int kind;
    private final Z2.x0_2 request;

    public a_2(AdLoader loader, int kind, Z2.x0_2 request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.remoteLoader.loadAd(Z2.V0_2.a(loader.context, request));
        } catch (android.os.RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
