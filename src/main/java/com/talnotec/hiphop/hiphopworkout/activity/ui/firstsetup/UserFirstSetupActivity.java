/*
 * Drives a first-run setup flow shown as pages in a CustomViewPager with a linked tab strip.
 * onCreate binds the layout's views one by one and throws an exception naming the first view that
 * is absent. Once all views are found, it attaches the pager adapter, writes the step counter into
 * the title and chooses a banner ad, a native ad or neither from remote-config flags. currentStep
 * is the state that page movement shares: onBackPressed steps it back one page and leaves the
 * screen only at step zero. attachBaseContext applies the saved or device language before any
 * resources load, and each focus gain re-applies immersive full-screen flags.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.firstsetup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import bindings.UserFirstSetupBinding;


import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import observer.FavoriteObserver;

import app.report.AdController;

import app.ui.callback.ActivityClickListener;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.measurement.RemoteFeatureGate;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.customui.CustomViewPager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.profile.ProfileViewModel;
import setup.SetupPagerAdapter;

import androidx.preference.PreferenceManager;

public class UserFirstSetupActivity extends AppCompatActivity
{

    public static final int START_STEP = 0;
    public UserFirstSetupBinding binding;
    public SettingsHelper adHelper;
    public SetupPagerAdapter pagerAdapter;
    public ProfileViewModel viewModel;
    /**
     * Zero-based index of the page in view; the title shows it plus one, and onBackPressed lowers
     * it and moves the pager to match.
     */
    public int currentStep = 0;
    
    /**
     * Runs before onCreate, so every string and layout this activity loads comes from the wrapped
     * context and its chosen language.
     */
    @Override
    public final void attachBaseContext(Context base)
    {
        String language = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // A stored language of two or more characters is cut to its first two, so "en-US" becomes
        // "en". Otherwise the device locale's language is used.
        language = !language.isEmpty() && language.length() >= 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(base, language));
    }
    
    /**
     * Walks back through the pages before leaving: with currentStep at 2 it becomes 1 and the
     * pager shows page 1; only at 0 does the default back handling run.
     */
    @Override
    public final void onBackPressed()
    {
        if (currentStep > 0)
        {
            currentStep--;
            binding.viewPager.setCurrentItem(currentStep);
            return;
        }
        super.onBackPressed();
    }
    
    
    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The flags are set only when focus is gained, so the bars are hidden again each time the
        // window returns to the front; losing focus changes nothing.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    
    /**
     * Each lookup stores its id in missingId first, so if any of the seven views is absent the
     * exception at the end names that one; the LinearLayout is checked for presence but not kept.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558465, null, false);
        // id of the view being looked up, reported when it is missing
        int missingId = 2131361879;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, 2131361879);
        if (adView != null)
        {
            missingId = 2131361948;
            Button nextButton = (Button) ViewBindings.findChildViewById(root, 2131361948);
            if (nextButton != null)
            {
                missingId = 2131362268;
                FrameLayout nativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(root, 2131362268);
                if (nativeAdContainer != null)
                {
                    missingId = 2131362296;
                    if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362296) != null)
                    {
                        missingId = 2131362468;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131362468);
                        if (tabLayout != null)
                        {
                            missingId = 2131362738;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, 2131362738);
                            if (titleText != null)
                            {
                                missingId = 2131362910;
                                CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(root, 2131362910);
                                if (viewPager != null)
                                {
                                    // The cast assumes the inflated layout's root is a
                                    // RelativeLayout.
                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                    binding = new UserFirstSetupBinding(rootLayout, adView, nextButton, nativeAdContainer,
                                                    tabLayout, titleText, viewPager, 4);
                                    setContentView(rootLayout);
                                    adHelper = new SettingsHelper(this, 15);
                                    viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
                                    pagerAdapter = new SetupPagerAdapter(getSupportFragmentManager());
                                    // With currentStep at its initial 0 the title reads the string
                                    // followed by " 1/5"; onBackPressed moves the pager without
                                    // rewriting it.
                                    binding.titleText.setText((getString(2132017669) + " " + (currentStep + 1) + "/5"));
                                    binding.viewPager.setAdapter(pagerAdapter);
                                    // Called after the adapter is set, so the tabs mirror the
                                    // adapter's pages and selecting a tab moves the pager.
                                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                                    // Ads are chosen only when the gate and both adHelper checks
                                    // hold; "banner_step" is tested first, so if both flags are
                                    // true the banner wins. When the checks fail, only the native
                                    // container is hidden and the banner view keeps the visibility
                                    // it has in the layout.
                                    if(RemoteFeatureGate.isOpen() && adHelper.D() && adHelper.s()) {
                                        if (FirebaseRemoteConfig.getInstance().getBoolean("banner_step")) {
                                            binding.adView.setVisibility(View.VISIBLE);
                                            binding.nativeAdContainer.setVisibility(View.GONE);
                                            setupAds();
                                        } else if (FirebaseRemoteConfig.getInstance().getBoolean("native_step")) {
                                            binding.adView.setVisibility(View.GONE);
                                            binding.nativeAdContainer.setVisibility(View.VISIBLE);
                                            FitnessApplication application = (FitnessApplication) getApplicationContext();
                                            application.dependencies.nativeAdData.observe(this, new FavoriteObserver(27, this));
                                        } else {
                                            binding.adView.setVisibility(View.GONE);
                                            binding.nativeAdContainer.setVisibility(View.GONE);
                                        }
                                    }else {
                                        binding.nativeAdContainer.setVisibility(View.GONE);
                                    }
                                    binding.nextButton.setOnClickListener(
new ActivityClickListener(19, this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // view's resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    
    /**
     * Requests a banner only when RemoteFeatureGate.isOpen(), adHelper.D(), adHelper.s() and the
     * "banner_step" flag all hold. Otherwise the banner is hidden and no request is made.
     */
    public final void setupAds()
    {
        // The conditions are checked again here, so calling setupAds on its own cannot request an
        // ad when any of them fails.
        if (RemoteFeatureGate.isOpen() && adHelper.D() && adHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("banner_step"))
        {
            binding.adView.loadAd(new AdRequest(
                            new AdRequest.Builder()));
            binding.adView.setAdListener(new AdController(13, this));
        }
        else
        binding.adView.setVisibility(View.GONE);
    }
}
