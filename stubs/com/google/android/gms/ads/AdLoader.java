// Stand-in for Google Mobile Ads AdLoader and its Builder: a native load delivers a plain native ad at once
// (next main-loop turn). The callers reach the loader's internal parts (remoteBuilder, remoteLoader) directly.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdRequestParcelFactory;
import com.google.android.gms.internal.ads.InternalAdRequest;
import com.google.android.gms.internal.ads.InternalAdRequestBuilder;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.NativeAdImplementation;

public class AdLoader {
    public final Context context;
    /** The loader's request sink: loadAd with a built internal request. */
    public final RemoteLoader remoteLoader;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.remoteLoader = new RemoteLoader(builder);
    }

    public void loadAd(AdRequest request) {
        try {
            // The given request is ignored here and an empty internal request is sent instead,
            // unlike the real loader, which sends the given request.
            remoteLoader.loadAd(AdRequestParcelFactory.create(context, new InternalAdRequest(new InternalAdRequestBuilder())));
        } catch (android.os.RemoteException e) {
            AdLogger.error("Failed to load ad.", e);
        }
    }

    public static final class RemoteLoader {
        private final Builder builder;

        RemoteLoader(Builder builder) {
            this.builder = builder;
        }

        public void loadAd(final InternalAdRequest request) throws android.os.RemoteException {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Every load succeeds here, unlike the real loader, which can report
                    // onAdFailedToLoad to the AdListener.
                    if (builder.nativeListener != null) {
                        builder.nativeListener.onNativeAdLoaded(new NativeAdImplementation(builder.adUnitId));
                    }
                    if (builder.adListener != null) {
                        builder.adListener.onAdLoaded();
                    }
                }
            });
        }
    }

    public static class Builder {
        public final Context context;
        public final String adUnitId;
        /** The builder's native-options sink. */
        public final RemoteBuilder remoteBuilder = new RemoteBuilder();
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    public static final class RemoteBuilder {
        public NativeAdOptionsParcel nativeAdOptions;

        public void withNativeAdOptions(NativeAdOptionsParcel options) throws android.os.RemoteException {
            this.nativeAdOptions = options;
        }
    }
}
