package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.ads.rd;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.dialogs.ActionListener;
import app.dialogs.ValuePickerDialog;
import app.model.Exercise;
import app.model.ExerciseAction;
import model.WorkoutDay;
import model.WorkoutPlan;
import plan.CustomPlan;

/**
 * Editor of a workout's days: a custom workout (extra CUSTOM_ID, file custom_plan_&lt;id&gt;.json)
 * or a built-in plan (extra PLAN, its plan file). Per day: add exercises (SelectExerciseActivity,
 * request 1212); per exercise: edit its time or reps (ValuePickerDialog "ACTION_EDITOR"), show it
 * (ExerciseDetailActivity) or delete it. The days are saved to the plan file when the screen
 * goes to the background.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements ActionListener {
    public Bundle extras;
    public String planFile;
    public CustomPlan workoutPlan;
    public ArrayList<Exercise> workoutList;
    public int addGroup;
    public int editGroup;
    public int editPosition;
    public EditorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        rd store = ((FitnessApplication) getApplicationContext()).adHelper;
        WorkoutPlan plan = extras.getParcelable("PLAN");
        if (plan != null) {
            planFile = plan.planFile;
            setTitle(plan.name);
        } else {
            planFile = "custom_plan_" + extras.getInt("CUSTOM_ID") + ".json";
        }
        workoutPlan = new CustomPlan();
        workoutPlan.days = store.getDays(planFile);
        workoutList = store.k();

        adapter = new EditorAdapter(this);
        RecyclerView list = findViewById(R.id.editor_list);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ArrayList<Integer> added = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (added != null && addGroup >= 0 && addGroup < workoutPlan.days.size()) {
                WorkoutDay day = workoutPlan.days.get(addGroup);
                for (int exerciseId : added) {
                    day.addAction(new ExerciseAction(exerciseId, 30));
                }
                adapter.rebuild();
            }
        }
    }

    @Override
    public void onActionSelected(ExerciseAction action) {
        workoutPlan.days.get(editGroup).actions.set(editPosition, action);
        adapter.rebuild();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((FitnessApplication) getApplicationContext()).adHelper.writePlan(planFile, workoutPlan.toJson());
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
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        String stLanguage = p.getString("ST_LANGUAGE", "");
        String language = Locale.getDefault().getLanguage();
        if (!stLanguage.isEmpty() && stLanguage.length() > 2) {
            language = stLanguage.substring(0, 2);
        }
        super.attachBaseContext(f_2.m(context, language));
    }

    /** Flat list of the days: each day's header row followed by its exercise rows. */
    public static final class EditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_DAY = 0;
        public static final int TYPE_ACTION = 1;

        public final CustomMyWorkoutActivity activity;
        /** Per row: {day index, exercise index or -1 for the day header}. */
        public final ArrayList<int[]> rows = new ArrayList<>();

        public EditorAdapter(CustomMyWorkoutActivity activity) {
            this.activity = activity;
            rebuild();
        }

        public void rebuild() {
            rows.clear();
            ArrayList<WorkoutDay> days = activity.workoutPlan.days;
            for (int d = 0; d < days.size(); d++) {
                rows.add(new int[]{d, -1});
                for (int a = 0; a < days.get(d).actions.size(); a++) {
                    rows.add(new int[]{d, a});
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position)[1] < 0 ? TYPE_DAY : TYPE_ACTION;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layout = viewType == TYPE_DAY ? R.layout.item_custom_day : R.layout.item_custom_action;
            return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] row = rows.get(position);
            int dayIndex = row[0];
            WorkoutDay day = activity.workoutPlan.days.get(dayIndex);
            View view = holder.itemView;
            if (row[1] < 0) {
                ((TextView) view.findViewById(R.id.day_name)).setText(day.name);
                view.findViewById(R.id.add).setOnClickListener(v -> {
                    activity.addGroup = dayIndex;
                    Intent intent = new Intent(activity, SelectExerciseActivity.class);
                    intent.putExtras(activity.extras);
                    activity.startActivityForResult(intent, 1212);
                });
                return;
            }
            int actionIndex = row[1];
            ExerciseAction action = day.actions.get(actionIndex);
            Exercise exercise = action.exerciseId >= 0 && action.exerciseId < activity.workoutList.size()
                    ? activity.workoutList.get(action.exerciseId) : null;
            ((TextView) view.findViewById(R.id.action_name)).setText(exercise != null ? exercise.name : String.valueOf(action.exerciseId));
            boolean timed = exercise != null && exercise.unit != null && exercise.unit.contains("s");
            ((TextView) view.findViewById(R.id.action_amount)).setText(timed ? action.amount + "s" : "x" + action.amount);
            view.findViewById(R.id.root_layout).setOnClickListener(v -> {
                activity.editGroup = dayIndex;
                activity.editPosition = actionIndex;
                ValuePickerDialog dialog = new ValuePickerDialog();
                Bundle args = new Bundle();
                args.putParcelable("ACTION", action);
                dialog.setArguments(args);
                dialog.show(activity.getSupportFragmentManager(), "ACTION_EDITOR");
            });
            view.findViewById(R.id.play).setOnClickListener(v -> {
                if (exercise == null) {
                    return;
                }
                Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ExerciseObject", exercise);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            });
            view.findViewById(R.id.delete).setOnClickListener(v -> {
                day.actions.remove(actionIndex);
                rebuild();
            });
        }
    }
}
