package com.talnotec.hiphop.hiphopworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;

import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import ads.AdManager;
import ads.LiveDataAdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.listener.AdEventCallback;
import app.ui.callback.ActivityClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Launcher. Shows the splash, then a first-time user (IS_FIRST_OPEN, set false at the end of the
 * setup wizard) goes to the language choice and everyone else to the main screen. When ads are
 * allowed (IS_SHOW_ADS, the consent check and the "inter_splash" flag) a splash interstitial is
 * loaded in three tiers and the best one loaded is shown first; navigation follows its dismissal.
 * Otherwise the next screen opens after the short splash delay.
 */
public class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY = 1500L;
    public static final long AD_TIMEOUT = 6000L;

    public SettingsHelper prefsHelper;
    /** Set once the splash interstitial is on screen; its dismissal then navigates. */
    public boolean adShown;
    public boolean navigated;
    public InterstitialAd splashAdPrimary;
    public InterstitialAd splashAdSecondary;
    public InterstitialAd splashAdTertiary;
    public int pendingLoads;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeout = this::showAdOrNavigate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefsHelper = new SettingsHelper(this, 15);
        // Each start lets the main and result screens offer the rating prompt once more; OPEN_COUNT
        // and IS_RATED decide there.
        ((SharedPreferences.Editor) prefsHelper.v).putBoolean("IS_SHOW_RATE", true).commit();

        // The start notice shows until its OK button has been pressed once.
        View notice = findViewById(R.id.splash_notice);
        boolean showNotice = ((SharedPreferences) prefsHelper.u).getBoolean("OK_SPLASH", true);
        notice.setVisibility(showNotice ? View.VISIBLE : View.GONE);
        findViewById(R.id.splash_ok).setOnClickListener(new ActivityClickListener(18, this));

        if (prefsHelper.D() && prefsHelper.s()) {
            FitnessApplication application = (FitnessApplication) getApplication();
            preloadNative("native_language", application.adManager.adLanguage);
            preloadNative("native_onboard", application.dependencies.nativeAd);
        }
        if (prefsHelper.D() && prefsHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_splash")) {
            loadSplashAds();
            handler.postDelayed(timeout, AD_TIMEOUT);
        } else {
            handler.postDelayed(this::navigateNext, SPLASH_DELAY);
        }
    }

    /**
     * Loads the native ad a first-run screen shows into the LiveData that screen observes (null
     * when none came), when the screen's flag is on.
     */
    public final void preloadNative(String flag, final MutableLiveData target) {
        if (FirebaseRemoteConfig.getInstance().getBoolean(flag)) {
            AdManager.loadNativeAds(this, "NATIVE_AD_UNIT_HIGH", "NATIVE_AD_UNIT_AVG", "NATIVE_AD_UNIT_NORMAL",
                    new LiveDataAdCallback(7, target));
        }
    }

    /** Requests the high, medium and normal splash interstitials at once; each fills its own slot. */
    public final void loadSplashAds() {
        AdRequest request = new AdRequest(new AdRequest.Builder());
        String[] unitIds = {
                "YOUR_SPLASH_INTERSTITIAL_HIGH_ID",
                "YOUR_SPLASH_INTERSTITIAL_MEDIUM_ID",
                "YOUR_SPLASH_INTERSTITIAL_ID"
        };
        pendingLoads = unitIds.length;
        for (int i = 0; i < unitIds.length; i++) {
            final int slot = i;
            InterstitialAd.load(this, unitIds[i], request, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    InterstitialAd ad = interstitialAd;
                    if (slot == 0) {
                        splashAdPrimary = ad;
                    } else if (slot == 1) {
                        splashAdSecondary = ad;
                    } else {
                        splashAdTertiary = ad;
                    }
                    onSlotDone(slot);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.d("SplashActivity", "loadAds Inter Splash " + slot + " failed");
                    onSlotDone(slot);
                }
            });
        }
    }

    /** The high tier is shown as soon as it arrives; lower tiers wait for the others or the timeout. */
    public final void onSlotDone(int slot) {
        pendingLoads--;
        if (slot == 0 && splashAdPrimary != null || pendingLoads <= 0) {
            showAdOrNavigate();
        }
    }

    public final void showAdOrNavigate() {
        handler.removeCallbacks(timeout);
        if (adShown || navigated || isFinishing()) {
            return;
        }
        InterstitialAd ad = splashAdPrimary != null ? splashAdPrimary
                : splashAdSecondary != null ? splashAdSecondary : splashAdTertiary;
        if (ad == null) {
            navigateNext();
            return;
        }
        ad.setFullScreenContentCallback(new AdEventCallback(5, this));
        ad.show(this);
        // An ad that never reaches the screen leaves adShown unset: carry on without it.
        handler.postDelayed(() -> {
            if (!adShown) {
                navigateNext();
            }
        }, SPLASH_DELAY * 2);
    }

    public final void navigateNext() {
        handler.removeCallbacksAndMessages(null);
        if (navigated || isFinishing()) {
            return;
        }
        navigated = true;
        boolean firstOpen = ((SharedPreferences) prefsHelper.u).getBoolean("IS_FIRST_OPEN", true);
        Intent intent = new Intent(this, firstOpen ? LanguageFirstOpenActivity.class : FitnessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    protected void attachBaseContext(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String stLanguage = prefs.getString("ST_LANGUAGE", "");

        String language = Locale.getDefault().getLanguage();
        if (!stLanguage.isEmpty() && stLanguage.length() >= 2) {
            language = stLanguage.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }
}
