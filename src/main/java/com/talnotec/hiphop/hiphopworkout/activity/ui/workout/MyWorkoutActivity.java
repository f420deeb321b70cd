/*
 * Lists the user's saved workouts: setupWorkoutList reads all of them from DatabaseHelper into a
 * fresh MyWorkoutAdapter shown in a one-column grid. onCreate requests a banner and a preloaded
 * interstitial when the SettingsHelper checks pass, and wires the add button. When an interstitial
 * is held, back shows it and leaves only once this activity resumes, through backPending.
 * needsRefresh likewise asks onResume to rebuild the list.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import app.ui.callback.ActivityClickListener;

import app.report.AdController;

import decoration.DividerDecoration;

import app.listener.AdLoadCallback;

import binding.LanguageFirstOpenBinding;

import app.ui.adapter.MyWorkoutAdapter;


import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import database.DatabaseHelper;

import plan.CustomPlan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;

import java.util.ArrayList;
import java.util.Locale;

import androidx.preference.PreferenceManager;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Obtained in onCreate before setupWorkoutList, which reads all workouts from it.
     */
    public DatabaseHelper workoutRepository;
    public MyWorkoutAdapter workoutAdapter;
    public SettingsHelper preferences;
    public CustomPlan customPlan;
    public PlanRepository repository;
    /**
     * Only read in this class: when it is non-null, back shows it instead of leaving.
     */
    public InterstitialAd interstitialManager;
    /**
     * Set just before the interstitial is shown; onResume clears it and performs the real back.
     */
    public boolean backPending = false;
    /**
     * When true on resume, it is cleared and the list is rebuilt from the database.
     */
    public boolean needsRefresh = false;
    public LanguageFirstOpenBinding binding;

    // Looks up a view of the inflated layout and fails like a generated view binding when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three views are required; a missing one throws with its resource name before
        // anything else is set.
        View view = getLayoutInflater().inflate(2131558451, null, false);
        AdView adBanner = (AdView) requireView(view, 2131361879);
        FloatingActionButton addButton = (FloatingActionButton) requireView(view, 2131362140);
        RecyclerView workoutList = (RecyclerView) requireView(view, 2131362525);
        RelativeLayout root = (RelativeLayout) view;
        binding = new LanguageFirstOpenBinding(root, adBanner, addButton, workoutList, 14);
        setContentView(root);

        preferences = new SettingsHelper(this, 15);
        customPlan = new CustomPlan();

        // The repository comes from the application object, so the activity must run under
        // FitnessApplication or this cast throws.
        FitnessApplication application = (FitnessApplication) getApplicationContext();
        repository = application.repository;

        workoutRepository = DatabaseHelper.getInstance(this);
        binding.adBanner.setVisibility(View.GONE);
        // Unlike the other screens, the banner here depends only on the two SettingsHelper checks, with no
        // remote flag.
        if (preferences.D() && preferences.s() ) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            binding.adBanner.loadAd(adRequest);
            binding.adBanner.setAdListener(new AdController(3, this));

        }
        SettingsHelper adPreferences = SettingsHelper.getInstance(this);
        // The interstitial checks use the instance from SettingsHelper.getInstance rather than the field created above.
        if (adPreferences.D() && adPreferences.s()) {
            InterstitialAd.load(this, "YOUR_MY_WORKOUT_INTERSTITIAL_ID", new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 0));
        }

        // setupWorkoutList runs last because it needs both binding and workoutRepository from the
        // steps above.
        binding.addButton.setOnClickListener(new ActivityClickListener(2, this));
        setupWorkoutList();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreference.getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() >= 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Null passes through; otherwise the override takes the base context's configuration and
        // only the caller's uiMode survives.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // backPending is set before show so that, when the ad's screen closes and this activity
        // resumes, onResume completes the back press.
        if (interstitialManager != null) {
            backPending = true;
            interstitialManager.show(this);
        } else {
            super.onBackPressed();
        }
    }

    public final void setupWorkoutList() {
        // A new adapter is built on every call and filled with the current database contents; an
        // empty result gives an empty list.
        MyWorkoutAdapter adapter = new MyWorkoutAdapter();
        adapter.plans = new ArrayList<>();
        workoutAdapter = adapter;
        ArrayList workouts = workoutRepository.getAllWorkouts();
        ArrayList items = adapter.plans;
        items.clear();
        items.addAll(workouts);
        adapter.notifyDataSetChanged();
        workoutAdapter.activity = this;
        // A GridLayoutManager with a span of 1 lays the items out as a single column.
        binding.workoutList.setLayoutManager(new GridLayoutManager(this, 1));
        binding.workoutList.setAdapter(workoutAdapter);
        DividerDecoration divider = new DividerDecoration(this);
        // A refresh reuses the divider already on the list.
        if (binding.workoutList.getItemDecorationCount() == 0) {
            binding.workoutList.addItemDecoration(divider, -1);

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (backPending) {
            backPending = false; 
            // The parent's back is called directly, so the interstitial is not shown a second
            // time.
            super.onBackPressed();
        }

        // The list is rebuilt with a new adapter, which replaces the one already on the
        // RecyclerView.
        if (needsRefresh) {
            needsRefresh = false;
            setupWorkoutList();
        }
    }
}
