// Stand-in for the Google Mobile Ads background-load task (kind 17): hands the request to the loader.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdLoader;

public final class BackgroundAdLoad implements Runnable {
    private final AdLoader loader;
    private final int kind;
    private final InternalAdRequest request;

    public BackgroundAdLoad(AdLoader loader, int kind, InternalAdRequest request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.remoteLoader.loadAd(AdRequestParcelFactory.create(loader.context, request));
        } catch (android.os.RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }
}
