/*
 * Shows the details of a single exercise passed as a parcelable extra: onCreate builds the layout,
 * fills the name and description, logs scr_exercise_detail, preloads the interstitial and native
 * ad when allowed, and hooks a demo pager to its tabs. Back and the home button share one path,
 * which may go through the preloaded interstitial instead of leaving directly. A back press
 * deferred through backPending is completed in onResume.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdCallback;
import ads.AdManager;

import app.listener.ExerciseFrameTask;
import app.listener.TabSelectionListener;
import app.ui.adapter.DemoPagerAdapter;

import app.model.Exercise;

import viewbinding.ActivityExerciseDetailBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PairHolder;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import androidx.preference.PreferenceManager;

/**
 * Shows one exercise from the "ExerciseObject" extra: its name, description and a tabbed demo
 * pager. Ads are gated on the SettingsHelper checks and remote flags.
 */
@SuppressLint("NonConstantResourceId")
public class ExerciseDetailActivity extends AppCompatActivity {

    public ActivityExerciseDetailBinding binding;
    public Exercise exercise;
    public SettingsHelper preferences;
    /**
     * Read and cleared in onResume; when it is true there, the default back handling runs at once.
     */
    public Boolean backPending = false;

    // Looks up a view of the inflated layout and fails like a generated view binding when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * Relies on binding and preferences from onCreate. It either starts the native load with an
     * ExerciseFrameTask as callback, or hides the frame so that no space is kept for the ad.
     */
    public final void loadNativeAd() {
        if (preferences.D() && preferences.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_exercise_detail")) {
            AdManager.getInstance().loadNativeAds(this, "YOUR_DETAIL_NATIVE_ID_1", "YOUR_DETAIL_NATIVE_ID_2" ,"YOUR_DETAIL_NATIVE_ID_3", new ExerciseFrameTask(this, 1));
        } else {
            binding.nativeAdFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the caller's uiMode and replaces the rest with the base context's current
        // configuration; null passes through untouched.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreference.getString("ST_LANGUAGE", "");
        // Same language rule as the other screens: a value of two or more characters is cut to
        // its first two and used.
        if (!lang.isEmpty() && lang.length() >= 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void onBackPressed() {
        // When the first SettingsHelper check and inter_exercise_detail pass, the default back is
        // replaced by showing the interstitial with an ExerciseFrameTask.
        if (preferences.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_exercise_detail")) {
            AdManager.getInstance().showInterstitial(this, new ExerciseFrameTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558434, null, false);
        // these views are only checked for presence
        requireView(view, 2131361909);
        // The name and description views sit inside contentView and are looked up in its subtree,
        // then kept together in content, whose first and second fields are used below.
        View contentView = requireView(view, 2131362034);
        TextView labelText = (TextView) requireView(contentView, 2131362775);
        TextView bodyText = (TextView) requireView(contentView, 2131362817);
        PairHolder content = new PairHolder(labelText, 12, bodyText);
        requireView(view, 2131362211);
        FrameLayout nativeAdFrame = (FrameLayout) requireView(view, 2131362268);
        requireView(view, 2131362272);
        TabLayout tabLayout = (TabLayout) requireView(view, 2131362656);
        requireView(view, 2131362716);
        requireView(view, 2131362717);
        ViewPager viewPager = (ViewPager) requireView(view, 2131362900);
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityExerciseDetailBinding(root, content, nativeAdFrame, tabLayout, viewPager);
        setContentView(root);

        // The toolbar is fetched through the activity after setContentView, which findViewById
        // needs.
        setSupportActionBar((Toolbar) findViewById(2131362716));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferences = new SettingsHelper(this, 15);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Any exception in this setup is printed and the rest is skipped; e.g. without an
            // ExerciseObject extra, exercise is null, reading its name throws, and the screen
            // stays without title, ads or pager.
            try {
                exercise = bundle.getParcelable("ExerciseObject");
                ((TextView) binding.content.second).setText(exercise.name);

                Bundle params = new Bundle();
                params.putInt("ExerciseId", exercise.id);
                params.putString("ExerciseName", exercise.name);
                FirebaseAnalytics.getInstance(this).logEvent("scr_exercise_detail", params);

                setTitle(exercise.name);

                ((TextView) binding.content.first).setText(exercise.description);

                // Preloaded here so that onBackPressed can show it.
                if (preferences.D() && preferences.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_exercise_detail")) {
                    AdManager.getInstance().loadInterstitialAds(this, "YOUR_DETAIL_INTERSTITIAL_ID_1", "YOUR_DETAIL_INTERSTITIAL_ID_2","YOUR_DETAIL_INTERSTITIAL_ID_3", new AdCallback(7));
                }

                loadNativeAd();

                // The adapter receives the exercise's video URL and parameter text before it is
                // attached, and setupWithViewPager builds the tabs from the pager's adapter, so
                // the adapter must be set first.
                DemoPagerAdapter demoAdapter = new DemoPagerAdapter(getSupportFragmentManager());
                demoAdapter.videoUrl = exercise.videoUrl;
                demoAdapter.paramText = exercise.paramText;
                binding.viewPager.setAdapter(demoAdapter);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                binding.viewPager.addOnPageChangeListener(new TabSelectionListener(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes through onBackPressed so that it follows the same interstitial rule.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The parent's back is called rather than this class's override, so the interstitial is
        // not offered again for the same back press.
        if (backPending) {
            backPending = false;
            super.onBackPressed();
        }
    }
}
