/*
 * Shows two single-column lists stacked in a NestedScrollView, each backed by a MyFoodAdapter
 * built with a different mode, 0 or 1. MealLogViewModel supplies custom foods and favorite meals
 * as LiveData. The favorite-meal results go straight to the first adapter, while the custom-food
 * results go through a callback holding this activity, which has access to secondAdapter through
 * its field. onCreate also logs a screen event and wires the title text to a click listener.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import views.SpacingDecoration;
import layouts.MyFoodBinding;

import app.food.callbacks.MealLogViewModel;
import app.food.callbacks.MyFoodAdapter;
import app.food.callbacks.ResultCallback;
import app.ui.callback.ActivityClickListener;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.Locale;

import androidx.preference.PreferenceManager;

public class MyFoodActivity extends AppCompatActivity {

    public MyFoodBinding binding;
    /**
     * Kept as a field, unlike the first adapter, so that code holding this activity can reach it
     * after onCreate.
     */
    public MyFoodAdapter secondAdapter;
    public MealLogViewModel viewModel;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void applyOverrideConfiguration(Configuration sourceConfiguration) {
        if (sourceConfiguration != null) {
            int uiMode = sourceConfiguration.uiMode;
            sourceConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            sourceConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(sourceConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        String language = (lang.isEmpty() || lang.length() < 2) ? Locale.getDefault().getLanguage() : lang.substring(0, 2);
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, language));
    }

    /**
     * All three views must exist in the layout. If any is missing, nothing is set up and the throw
     * at the end names that view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewRoot = getLayoutInflater().inflate(R.layout.activity_my_food, null, false);
        // viewId tracks the ID being looked up, so the final throw names the first missing view.
        int viewId = 2131362522;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewRoot, viewId);
        if (recyclerView != null) {
            viewId = 2131362524;
            RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(viewRoot, viewId);
            if (secondRecyclerView != null) {
                viewId = 2131362741;
                TextView txtTitle = (TextView) ViewBindings.findChildViewById(viewRoot, viewId);
                if (txtTitle  != null) {
                    NestedScrollView root = (NestedScrollView) viewRoot;
                    binding = new MyFoodBinding(root, recyclerView, secondRecyclerView, txtTitle );
                    setContentView(root);

                    viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
                    // A one-column grid lays out like a vertical list. Nested scrolling is turned
                    // off on both lists so that the outer NestedScrollView does the scrolling.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                    binding.recyclerView.addItemDecoration(new SpacingDecoration(this), -1);
                    binding.recyclerView.setNestedScrollingEnabled(false);
                    MyFoodAdapter adapter = new MyFoodAdapter(this, 0);
                    binding.recyclerView.setAdapter(adapter);

                    secondAdapter = new MyFoodAdapter(this, 1);
                    binding.secondRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                    binding.secondRecyclerView.addItemDecoration(new SpacingDecoration(this), -1);
                    binding.secondRecyclerView.setNestedScrollingEnabled(false);
                    binding.secondRecyclerView.setAdapter(secondAdapter);

                    Bundle analyticsParams = new Bundle();
                    // The event carries an empty parameter bundle, so only the screen visit itself
                    // is recorded.
                    FirebaseAnalytics.getInstance(this).logEvent("scr_my_food", analyticsParams);


                    // The custom-food callback receives the activity and the favorite-meal
                    // callback receives the first adapter. The numbers 3 and 4 select different
                    // ResultCallback behaviour.
                    viewModel.getCustomFoods().observe(this, new ResultCallback(3, this));

                    viewModel.getFavoriteMeals().observe(this, new ResultCallback(4, adapter));

                    // The title text acts as a button, and ActivityClickListener is given code 25
                    // together with this activity.
                    binding.txtTitle.setOnClickListener(new ActivityClickListener(25, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(viewId)));
    }
}
