/*
 * Sets up a five-page onboarding screen. It binds a RelativeLayout holding an ad container, a tab
 * layout, two text labels and a view pager, links the pager to the tabs, and paints both labels
 * with one shared gradient. Native ads appear only when two adHelper checks pass and a Firebase
 * Remote Config flag is on. The language is chosen in attachBaseContext, which runs before
 * onCreate. Back steps the pager down through currentPage, focus changes reapply immersive mode,
 * and onDestroy clears the app-wide native ad value.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.onboarding;

import onboarding.AdLoadCallback;
import observer.FavoriteObserver;
import onboarding.OnboardingClickListener;
import onboarding.OnboardingPagerAdapter;

import ads.AdManager;

import viewbinding.LayoutBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import androidx.preference.PreferenceManager;

public class BoardingActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null before it; first to fifth are the ad container, tab layout, primary
     * text, secondary text and pager, and later code casts each field back to that type.
     */
    public LayoutBinding binding;
    public OnboardingPagerAdapter pagerAdapter;
    public SettingsHelper adHelper;
    /**
     * The three page arrays are index-aligned with five entries each: entry i of pageTitleIds,
     * pageImageNames and pageDescriptionIds belongs to the same page, e.g. index 0 pairs
     * track_progress, onboard_intro_1.png and track_progress_desc.
     */
    public final int[] pageTitleIds = new int[]{
            R.string.track_progress, R.string.connect_smart_device, R.string.video_workout,
            R.string.schedule_workout, R.string.easy_training};
    public final String[] pageImageNames = new String[]{
            "onboard_intro_1.png", "onboard_intro_2.png", "onboard_intro_3.png",
            "onboard_intro_4.png", "onboard_intro_5.png"};
    public final int[] pageDescriptionIds = new int[]{
            R.string.track_progress_desc, R.string.connect_smart_device_desc, R.string.video_workout_desc,
            R.string.schedule_workout_desc, R.string.easy_training_desc};
    /**
     * Used only in the analytics event name, which makes the event "scr_onboard_0".
     */
    public static final int startPage = 0;
    /**
     * Starts at 0, the first page; onBackPressed only ever lowers it.
     */
    public int currentPage = 0;


    @Override
    public final void onBackPressed() {
        // Above 0, back moves one page left instead of leaving; e.g. currentPage 2 becomes 1 and
        // the pager shows page 1. At 0 the default back handling runs.
        if (currentPage > 0) {
            currentPage--;
            ((CustomViewPager) binding.fifth).setCurrentItem(currentPage);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Use the first two letters of the stored language when it has at least two characters
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // A stored "pt_BR" yields "pt" and a stored two-letter value such as "de" is kept; an
        // empty value uses the device language.
        if (lang.isEmpty() || lang.length() < 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }

        // The wrapped context becomes the activity's base context, so resources resolved through
        // it go through the wrapper for the chosen language.
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        View root = getLayoutInflater().inflate(2131558429, null, false);
        // missingId is reassigned just before each lookup, so when a lookup returns null the final
        // throw names that exact view.
        int missingId = 2131362268;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362268);
        if (adContainer != null) {
            missingId = 2131362296;
            // This LinearLayout must exist, but it is not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362296) != null) {
                missingId = 2131362468;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131362468);
                if (tabLayout != null) {
                    missingId = 2131362733;
                    TextView primaryText = (TextView) ViewBindings.findChildViewById(root, 2131362733);
                    if (primaryText != null) {
                        missingId = 2131362737;
                        TextView secondaryText = (TextView) ViewBindings.findChildViewById(root, 2131362737);
                        if (secondaryText != null) {
                            missingId = 2131362909;
                            CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(root, 2131362909);
                            if (viewPager != null) {
                                // The layout root must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new LayoutBinding(rootLayout, adContainer, tabLayout, primaryText,
                                        secondaryText, viewPager, 3);
                                setContentView(rootLayout);

                                // Hide the navigation bar
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

                                // Created before the ad checks below, which call it.
                                adHelper = new SettingsHelper(this, 15);
                                pagerAdapter = new OnboardingPagerAdapter(this, getSupportFragmentManager(), 0);

                                // Since startPage is the constant 0, the event is always
                                // "scr_onboard_0", sent with an empty bundle.
                                FirebaseAnalytics.getInstance(this).logEvent("scr_onboard_" + startPage, new Bundle());

                                // The gradient runs from (0,0) to (200, textSize), e.g. to
                                // (200, 48) for 48px text, and CLAMP repeats the edge colours
                                // beyond that. Both labels share the one shader.

                                float textSize = ((TextView) binding.third).getTextSize();
                                // A null positions array spreads the three colours evenly, at the
                                // gradient's start, middle and end.
                                final LinearGradient textShader = new LinearGradient(0, 0, 200, textSize, new int[]{
                                        Color.parseColor("#3F51B5"),
                                        Color.parseColor("#2196F3"),
                                        Color.parseColor("#00BCD4")},
                                        null, Shader.TileMode.CLAMP);
                                ((TextView) binding.fourth).getPaint().setShader(textShader);
                                ((TextView) binding.third).getPaint().setShader(textShader);

                                ((CustomViewPager) binding.fifth).setAdapter(pagerAdapter);
                                ((TabLayout) binding.second).setupWithViewPager((CustomViewPager) binding.fifth);

                                Log.d("HAHA", "requestNativeOnBoarding ");
                                // All three conditions must hold to observe the shared native ad
                                // value with this activity as owner; otherwise the ad container is
                                // set to GONE, so it takes no layout space.
                                if (adHelper.D() && adHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_onboard")) {
                                    ((FitnessApplication) getApplicationContext()).dependencies.nativeAd.observe(this, new FavoriteObserver(0, this));
                                }
                                else { ((FrameLayout) binding.first).setVisibility(View.GONE); }

                                // A separate flag, "native_step", decides whether AdManager loads
                                // native ads, given three ad unit names and a callback holding
                                // this activity.
                                if (adHelper.D() && adHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_step")) {
                                    AdManager.getInstance().loadNativeAdsGated(this, "NATIVE_AD_UNIT_HIGH", "NATIVE_AD_UNIT_NORMAL",
                                            "NATIVE_AD_UNIT_AVG",new AdLoadCallback(this,0));
                                }

                                ((TextView) binding.fourth).setOnClickListener(new OnboardingClickListener(this, 0));

                                ((TextView) binding.third).setOnClickListener(new OnboardingClickListener(this, 1));
                                // The only exit from onCreate without an exception.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the first missing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Posting null clears the application-wide nativeAd value, so it no longer holds the ad
        // this screen observed.
        super.onDestroy();
        ((FitnessApplication) getApplicationContext()).dependencies.nativeAd.postValue(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The system clears HIDE_NAVIGATION on user interaction, so the flags are reapplied
        // whenever the window regains focus; IMMERSIVE_STICKY lets a swipe show the bar briefly
        // before it hides again.
        if (hasFocus) {
            // Sticky immersive mode with the navigation bar hidden
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }
}
