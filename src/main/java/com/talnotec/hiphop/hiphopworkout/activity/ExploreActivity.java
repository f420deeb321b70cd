package com.talnotec.hiphop.hiphopworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import com.google.android.gms.ads.AdRequest;
import app.listener.AdLoadCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import model.WorkoutPlan;

/**
 * Explore: one row per plan level found in the plan catalogue; a row opens ExploreDetailActivity
 * with that LEVEL. Leaving shows the held interstitial first (ads allowed only).
 */
public class ExploreActivity extends AppCompatActivity {
    public SettingsHelper prefs;
    public InterstitialAd interstitialAd;
    public boolean finishAfterAd;
    public final ArrayList<Integer> levels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        prefs = new SettingsHelper(this, 15);

        HashMap<Integer, WorkoutPlan> plans = (HashMap<Integer, WorkoutPlan>) ((FitnessApplication) getApplicationContext()).repository.getWorkoutPlans();
        TreeSet<Integer> found = new TreeSet<>();
        for (WorkoutPlan plan : plans.values()) {
            found.add(plan.level);
        }
        levels.addAll(found);
        ArrayList<String> titles = new ArrayList<>();
        for (int level : levels) {
            titles.add(getString(R.string.explore_level, level));
        }
        ListView list = findViewById(R.id.explore_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ExploreDetailActivity.class);
            intent.putExtra("LEVEL", levels.get(position));
            startActivity(intent);
        });

        if (prefs.D() && prefs.s()) {
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 3));
        }
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            finishAfterAd = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishAfterAd) {
            finishAfterAd = false;
            finish();
        }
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
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stLanguage = sharedPreferences.getString("ST_LANGUAGE", "");

        String language = Locale.getDefault().getLanguage();
        if (!stLanguage.isEmpty() && stLanguage.length() >= 2) {
            language = stLanguage.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }
}
