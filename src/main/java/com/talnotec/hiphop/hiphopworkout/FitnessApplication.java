package com.talnotec.hiphop.hiphopworkout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;
import com.talnotec.hiphop.hiphopworkout.service.ReminderSetWorker;

/**
 * The application: holds the plan and asset repository and the LiveData through which loaded
 * ads reach the screens that show them, registers the app-open ad manager, and re-arms the
 * reminders' alarms (lost on a reboot or an update) once per process start. WorkManager starts on
 * demand with the configuration this class supplies.
 */
public class FitnessApplication extends Application implements Configuration.Provider {

    /** Read by WorkoutFlowCallback before it hands on a loaded ad. */
    public static int DEFAULT_FLAG;


    /** LiveData holders for ads loaded ahead of the screen that shows them. */
    public static final class AdLiveData {
        public final MutableLiveData adLiveData = new MutableLiveData();
        public final MutableLiveData languageEvent = new MutableLiveData();
        public final MutableLiveData nativeAd = new MutableLiveData();
        public final MutableLiveData nativeAdData;
        public final MutableLiveData adLanguage = new MutableLiveData();

        AdLiveData() {
            this(new MutableLiveData());
        }

        AdLiveData(MutableLiveData nativeAdData) {
            this.nativeAdData = nativeAdData;
        }
    }

    public PlanRepository repository;
    public AdLiveData dependencies;
    public AdLiveData adManager;
    public AdLiveData nativeAdHolder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Remote config answers from the in-app defaults until a fetch (none here) activates others.
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        repository = new PlanRepository(this);

        dependencies = new AdLiveData();
        adManager = new AdLiveData();
        // The workout screen loads the result screen's native ad into dependencies.adLiveData; the
        // result screen reads it as nativeAdHolder.nativeAdData.
        nativeAdHolder = new AdLiveData(dependencies.adLiveData);

        // App open ads follow the same gate as every other ad: none for premium members or once
        // ads are removed.
        SettingsHelper prefs = SettingsHelper.getInstance(this);
        // The process's one manager is made with it, so no ad or flag is left from an earlier one.
        AppOpenManager appOpenManager = new AppOpenManager();
        AppOpenManager.instance = appOpenManager;
        AppOpenManager.isShowingAd = false;
        appOpenManager.application = this;
        appOpenManager.adsRemoved = !(prefs.D() && prefs.s());
        registerActivityLifecycleCallbacks(appOpenManager);
        // ProcessLifecycleOwner (lifecycle-process, not in the build) would send the manager ON_START
        // whenever the app comes to the foreground; this counter does the same.
        registerActivityLifecycleCallbacks(new ForegroundCallbacks(appOpenManager));

        WorkManager.getInstance(this).enqueueUniqueWork("ReminderSetWorker", ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.from(ReminderSetWorker.class));
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** Calls AppOpenManager.onStart when the first activity starts, but not on a configuration change. */
    static final class ForegroundCallbacks implements ActivityLifecycleCallbacks {
        private final AppOpenManager manager;
        private int started;
        private boolean changingConfigurations;

        ForegroundCallbacks(AppOpenManager manager) {
            this.manager = manager;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++started == 1 && !changingConfigurations) {
                manager.onStart();
            }
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
            changingConfigurations = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
