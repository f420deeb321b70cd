package com.talnotec.hiphop.hiphopworkout;

import android.app.Application;

import androidx.lifecycle.A_2;

import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.rd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

/**
 * The application: holds the plan and asset repository and the LiveData through which loaded
 * ads reach the screens that show them, and registers the app-open ad manager.
 */
public class FitnessApplication extends Application {

    /** Read by screens before they use the repository. */
    public static int state, appState, status, DEFAULT_FLAG;

    /** LiveData holders for ads loaded ahead of the screen that shows them. */
    public static final class AdLiveData {
        public final A_2 adLiveData = new A_2();
        public final A_2 languageEvent = new A_2();
        public final A_2 nativeAd = new A_2();
        public final A_2 nativeAdData = new A_2();
        public final A_2 adLanguage = new A_2();
    }

    public rd adHelper;
    public rd adCache;
    public rd exerciseData;
    public AdLiveData dependencies;
    public AdLiveData adManager;
    public AdLiveData nativeAdHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Remote config answers from the in-app defaults until a fetch (none here) activates others.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        adHelper = new rd(this);
        adCache = adHelper;
        exerciseData = adHelper;
        dependencies = new AdLiveData();
        adManager = new AdLiveData();
        nativeAdHolder = new AdLiveData();

        // App open ads follow the same gate as every other ad: none for premium members or once
        // ads are removed.
        fc prefs = fc.G(this);
        AppOpenManager appOpenManager = AppOpenManager.getInstance();
        appOpenManager.application = this;
        appOpenManager.adsRemoved = !(prefs.D() && prefs.s());
        registerActivityLifecycleCallbacks(appOpenManager);
    }
}
