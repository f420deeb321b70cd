/*
 * Builds the home screen: a list with two level sections of workout plans taken from the
 * application's plan map, plus two tappable views handled by the same listener class. The host
 * activity must implement HomeFragmentListener, which is checked on attach and dropped on detach.
 * onCreateView only finds the views and builds the binding. onViewCreated sets up the list,
 * observes today's meal log and wires the two clicks. getPlans maps a fixed array of plan ids to
 * the plans that exist, keeping the array's order.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.home;

import app.ui.adapter.LevelAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.food.callbacks.ResultCallback;
import app.food.callbacks.MealLogViewModel;

import home.HomeFragmentListener;
import viewmodel.SharedViewModel;

import app.ui.callback.ActivityClickListener;

import model.WorkoutPlan;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment {

    // Holds the views found in onCreateView and is replaced each time the view is rebuilt.
    public PlanRepository binding;
    public SectionedRecyclerViewAdapter adapter;
    public SettingsHelper settings;

    // The host activity, set in onAttach and null after onDetach.
    public HomeFragmentListener listener;

    // Plan ids for the first level section; getPlans keeps this order and drops ids with no plan.
    public final int[] firstGroupIds = {
            1, 2
    };

    // Plan ids for the second level section.
    public final int[] secondGroupIds = {
            3, 4, 5
    };

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // A host without the interface fails on attach rather than later, when a callback would be
        // made.
        if (activity instanceof HomeFragmentListener) {
            listener = (HomeFragmentListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnHomeFragmentInteractionListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedViewModel viewModel = new ViewModelProvider(getActivity()).get(SharedViewModel.class);

        View view = getLayoutInflater().inflate(2131558544, null, false);
        // id tracks the view being looked up, so the exception below names the first one missing.
        int id = 2131361950;
        // This text view and the later one at 2131362784 must exist, but neither is kept in the
        // binding.
        if ((TextView) ViewBindings.findChildViewById(view, 2131361950) != null) {
            id = 2131361954;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131361954);
            if (frameLayout != null) {
                id = 2131362305;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362305);
                if (constraintLayout != null) {
                    id = 2131362529;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362529);
                    if (recyclerView != null) {
                        id = 2131362784;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131362784) != null) {
                            id = 2131362834;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362834);
                            if (textView != null) {
                                NestedScrollView root = (NestedScrollView) view;
                                binding = new PlanRepository(root, frameLayout, constraintLayout, recyclerView, textView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being held by this fragment.
        listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("scr_home", bundle);

        settings = SettingsHelper.getInstance(getContext());
        ((RecyclerView) binding.x).setNestedScrollingEnabled(false);
        ((RecyclerView) binding.x).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        adapter = new SectionedRecyclerViewAdapter();
        // Sections appear in the order added: level 1 with ids 1 and 2, then level 2 with ids 3 to
        // 5. Each LevelAdapter also gets this fragment.
        adapter.addSection(new LevelAdapter(getString(R.string.level_1), getPlans(firstGroupIds), this));
        adapter.addSection(new LevelAdapter(getString(R.string.level_2), getPlans(secondGroupIds), this));

        ((RecyclerView) binding.x).setAdapter(adapter);
        ((RecyclerView) binding.x).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));

        MealLogViewModel mealLogViewModel = new ViewModelProvider(getActivity()).get(MealLogViewModel.class);
        // Milliseconds since the epoch cut down to whole days, rounding down, so this is a UTC day
        // number: 1.5 days' worth of milliseconds gives day 1.
        final long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        // Observed for the view's lifetime, so a rebuilt view does not add to the old observers.
        mealLogViewModel.getMealsByDay(today).observe(getViewLifecycleOwner(), new ResultCallback(5, this));

        ((FrameLayout) binding.v).setOnClickListener(new ActivityClickListener(26, this));
        ((ConstraintLayout) binding.w).setOnClickListener(new ActivityClickListener(26, this));
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public final ArrayList<WorkoutPlan> getPlans(int[] ids) {
        // The plan map lives on the application object, so every screen reads the same plans.
        FitnessApplication app = (FitnessApplication) getContext().getApplicationContext();

        // The cast checks only that the result is a HashMap. Its keys must be Integer objects,
        // since each int id is boxed to Integer for the lookup.
        HashMap<Integer, WorkoutPlan> plansById = (HashMap<Integer, WorkoutPlan>)
                app.repository.getWorkoutPlans();
        ArrayList<WorkoutPlan> plans = new ArrayList<>();
        for (int id : ids) {
            WorkoutPlan workoutPlan = plansById.get(id);

            // Ids with no plan are skipped rather than added as null: {3, 4, 5} with no plan 4
            // gives plan 3 then plan 5.
            if (workoutPlan != null) plans.add(workoutPlan);
        }
        // A new list on every call, and empty when no id matches.
        return plans;
    }
}
