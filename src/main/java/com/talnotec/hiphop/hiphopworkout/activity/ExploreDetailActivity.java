package com.talnotec.hiphop.hiphopworkout.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.LocaleHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import app.ui.adapter.ExploreAdapter;
import model.WorkoutPlan;

/**
 * Plans of one level (extra LEVEL) in plan-id order; a plan opens its week calendar or day
 * preview (DispatchClickListener kind 0).
 */
public class ExploreDetailActivity extends AppCompatActivity {
    public SectionedRecyclerViewAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        int level = getIntent().getIntExtra("LEVEL", 1);
        setTitle(getString(R.string.explore_level, level));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        HashMap<Integer, WorkoutPlan> plans = (HashMap<Integer, WorkoutPlan>) ((FitnessApplication) getApplicationContext()).repository.getWorkoutPlans();
        ArrayList<WorkoutPlan> levelPlans = new ArrayList<>();
        for (WorkoutPlan plan : new TreeMap<>(plans).values()) {
            if (plan.level == level) {
                levelPlans.add(plan);
            }
        }
        detailAdapter = new SectionedRecyclerViewAdapter();
        detailAdapter.addSection(new ExploreAdapter(levelPlans, this));
        RecyclerView list = findViewById(R.id.explore_detail_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(detailAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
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
