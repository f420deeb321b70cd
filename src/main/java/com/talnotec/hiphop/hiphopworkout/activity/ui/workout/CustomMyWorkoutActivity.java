package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.LocaleHelper;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.google.android.gms.internal.ads.PlanRepository;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.ArrayList;
import java.util.Locale;

import app.dialogs.ActionListener;
import app.model.Exercise;
import app.model.ExerciseAction;
import model.WorkoutDay;
import model.WorkoutPlan;
import app.ui.adapter.WorkoutEditorAdapter;
import expandable.ExpandableManager;
import plan.CustomPlan;
import util.EditorEventTarget;

/**
 * Editor of a workout's days: a custom workout (extra CUSTOM_ID, file custom_plan_&lt;id&gt;.json)
 * or a built-in plan (extra PLAN, its plan file). Per day: add exercises (SelectExerciseActivity,
 * request 1212); per exercise: edit its time or reps (ValuePickerDialog "ACTION_EDITOR"), show it
 * (ExerciseDetailActivity), delete it or drag it (long press) to another place. The rows are
 * WorkoutEditorAdapter's expandable days; the days are saved to the plan file when the screen
 * goes to the background.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements ActionListener {
    public Bundle extras;
    public String planFile;
    public CustomPlan workoutPlan;
    public ArrayList<Exercise> exercises;
    public int addGroup;
    public int editGroup;
    public int editPosition;
    public WorkoutEditorAdapter adapter;
    public ExpandableManager expandableManager;
    public RecyclerViewDragDropManager dragDropManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        PlanRepository store = ((FitnessApplication) getApplicationContext()).repository;
        WorkoutPlan plan = extras.getParcelable("PLAN");
        if (plan != null) {
            planFile = plan.planFile;
            setTitle(plan.name);
        } else {
            planFile = "custom_plan_" + extras.getInt("CUSTOM_ID") + ".json";
        }
        workoutPlan = new CustomPlan();
        workoutPlan.days = store.loadDays(planFile);
        exercises = store.getExercises();

        expandableManager = new ExpandableManager(null);
        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);
        adapter = new WorkoutEditorAdapter();
        adapter.setHasStableIds(true);
        adapter.activity = this;
        adapter.workoutModel = workoutPlan;
        adapter.adapterHolder = expandableManager;
        adapter.touchHelper = new EditorEventTarget(0, this);
        RecyclerView list = findViewById(R.id.editor_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(dragDropManager.createWrappedAdapter(expandableManager.createWrappedAdapter(adapter)));
        dragDropManager.attachRecyclerView(list);
        expandableManager.attachRecyclerView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ArrayList<Integer> added = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (added != null && addGroup >= 0 && addGroup < workoutPlan.days.size()) {
                WorkoutDay day = workoutPlan.days.get(addGroup);
                int start = day.actions.size();
                for (int exerciseId : added) {
                    day.addAction(new ExerciseAction(exerciseId, 30));
                }
                expandableManager.notifyChildItemRangeInserted(addGroup, start, added.size());
            }
        }
    }

    @Override
    public void onActionSelected(ExerciseAction action) {
        workoutPlan.days.get(editGroup).actions.set(editPosition, action);
        expandableManager.notifyChildItemChanged(editGroup, editPosition);
    }

    @Override
    protected void onPause() {
        dragDropManager.cancelDrag();
        super.onPause();
        ((FitnessApplication) getApplicationContext()).repository.writePlan(planFile, workoutPlan.toJson());
    }

    @Override
    protected void onDestroy() {
        dragDropManager.release();
        expandableManager.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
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
