/*
 * Lets the user browse and search the exercise catalogue, and returns a list of integers when
 * leaving. onCreate loads every exercise from the application's repository into exercises, which
 * stays the unfiltered source. filterExercises and onQueryTextChange each build a subset from it
 * and copy that subset into the adapter's own list in place. Menu items pick the filter, the
 * SearchView feeds the name search, and onBackPressed returns addedActions under ADD_ACTIONS as
 * the activity result. A banner ad starts hidden and is requested only when two settings checks
 * pass.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import app.report.AdController;

import recycler.ExerciseListBinding;
import decoration.DividerDecoration;

import app.ui.adapter.ExerciseSelectAdapter;


import app.model.Exercise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import sort.ExerciseSortKey;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;


@SuppressLint("NonConstantResourceId")
public class SelectExerciseActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Full list from the repository; the filters only read it and never reorder or trim it, so
     * each filter starts from the whole set.
     */
    public ArrayList<Exercise> exercises;
    /**
     * Starts empty in onCreate and is returned under ADD_ACTIONS when the user goes back.
     */
    public ArrayList<Integer> addedActions;
    public ExerciseListBinding binding;
    public ExerciseSelectAdapter exerciseAdapter;

    public AdView adView;
    public SettingsHelper settings;
    public ActionBar ads;
    /**
     * Exercise ids from resources; filter 1 keeps exercises in primaryIds and filter 2 keeps those
     * in secondaryIds.
     */
    public int[] primaryIds;
    public int[] secondaryIds;


    /**
     * Any filter above 2 keeps every exercise, and 1 keeps primaryIds matches. Every other value
     * (2, but also 0 or negatives) keeps secondaryIds matches. For example, onCreate passes 3, the
     * premium menu item passes 4 and a result from request 1111 passes 6, and all three show the
     * full list.
     */
    public final void filterExercises(int filter){
        ArrayList<Exercise> filteredExercises = new ArrayList<>();
        List<Integer> filterIds = new ArrayList<>();
        if(filter>2)
            filteredExercises.addAll(exercises);
        else{
            // The int arrays are boxed into a List so contains can be used; each test is a linear
            // scan of the ids.
            filterIds = filter == 1 ? Arrays.stream(primaryIds).boxed().collect(Collectors.toList()): Arrays.stream(secondaryIds).boxed().collect(Collectors.toList());
            for(Exercise exercise: exercises){
                if(filterIds.contains(exercise.id)){
                    filteredExercises.add(exercise);
                }
            }
        }
        // Only this path sorts; the search results below keep the repository order.
        Collections.sort(filteredExercises, Comparator.comparing(new ExerciseSortKey()));
        // The adapter keeps its own list object, so it is cleared and refilled rather than
        // replaced, and the adapter is then told to redraw.
        ArrayList adapterExercises = exerciseAdapter.exercises;
        adapterExercises.clear();
        adapterExercises.addAll(filteredExercises);
        exerciseAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        ArrayList<Exercise> filteredExercises = new ArrayList<>();
        for (Exercise exercise : exercises) {
            // Both sides are lowercased with the default locale, giving a case-insensitive
            // substring match: for example, "squ" finds "Jump Squat".
            if (exercise.name.toLowerCase().contains(newText.toLowerCase())) {
                filteredExercises.add(exercise);
            }
        }
        ArrayList adapterExercises = exerciseAdapter.exercises;
        adapterExercises.clear();
        adapterExercises.addAll(filteredExercises);
        exerciseAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String newText) {
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1111) {
            data.getExtras().getBoolean("PREMIUM_MEMBER", false);
            // The full list is shown again whatever the premium flag says
            filterExercises(6);
        }

    }

    @Override
    public final void onBackPressed() {
        Intent intent = this.getIntent();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("ADD_ACTIONS", addedActions);
        intent.putExtras(bundle);
        this.setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_exercise, null, false);
        int viewId = R.id.adView;
        if ((AdView) ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.rvExercise;
            RecyclerView rvExercise = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (rvExercise != null) {
                RelativeLayout layout = (RelativeLayout) view;
                binding = new ExerciseListBinding(layout, rvExercise);
                setContentView(layout);

                primaryIds = getResources().getIntArray(R.array.primary_ids);
                secondaryIds = getResources().getIntArray(R.array.secondary_ids);

                settings = new SettingsHelper(this, 15);
                ads = getSupportActionBar();
                addedActions = new ArrayList();
                DividerDecoration dividerDecor = new DividerDecoration(this);
                // Index -1 appends the divider after any existing decorations.
                binding.recyclerView.addItemDecoration(dividerDecor, -1);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                BaseBundle extraBundle = getIntent().getExtras();
                if (extraBundle != null) {
                    // A PARENT of 0, or an absent PARENT, gives the reminders title; any other
                    // value gives the exercise title.
                    int parent = extraBundle.getInt("PARENT", 0);
                    if (parent == 0) {
                        setTitle(getString(R.string.reminders));
                    } else {
                        setTitle(getString(R.string.exercise));
                    }

                    exercises = ((FitnessApplication) getApplicationContext()).repository.getExercises();
                    ExerciseSelectAdapter selectAdapter = new ExerciseSelectAdapter();
                    // One flag per position, sized for 130 exercises, all cleared explicitly
                    // below.
                    selectAdapter.selected = new boolean[130];
                    selectAdapter.context = this;
                    selectAdapter.exercises = new ArrayList<>();
                    selectAdapter.selectActivity = this;
                    for (int i = 0; i < 130; i++) {
                        selectAdapter.selected[i] = false;
                    }
                    selectAdapter.videoLoader = new SettingsHelper(this, 15);
                    exerciseAdapter = selectAdapter;
                    binding.recyclerView.setAdapter(selectAdapter);
                    // Filter 3 is above 2, so the first screen shows every exercise, sorted.
                    filterExercises(3);
                }

                adView = findViewById(R.id.adView);
                // Hidden first; an ad is requested only when both settings checks return true.
                adView.setVisibility(View.GONE);
                if (this.settings.D() && this.settings.s()) {
                    AdRequest.Builder requestConfig = new AdRequest.Builder();
                    this.adView.loadAd(new AdRequest(requestConfig));
                    this.adView.setAdListener(new AdController(11, this));
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_exercise, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_exercise));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home returns through onBackPressed, so the result is still set. The three filter items
        // fall through to the superclass after filtering, and the premium item's filter 4 shows
        // the full list.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.filterPrimary:
                filterExercises(1);
                break;
            case R.id.filterSecond:
                filterExercises(2);
                break;
            case R.id.filterPremium:
                filterExercises(4);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // A stored language of two or more characters is cut to its first two, e.g. "en_US"
        // becomes "en" and "fr" stays "fr". An empty value falls back to the device language.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        if (language.isEmpty() || language.length() < 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if( overrideConfiguration != null )
        {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo( getBaseContext().getResources().getConfiguration() );
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration( overrideConfiguration );
    }

}
