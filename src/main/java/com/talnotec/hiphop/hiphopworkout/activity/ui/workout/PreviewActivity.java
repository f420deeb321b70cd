/*
 * Shows one day of a workout plan before it starts. onCreate binds the preview layout by hand,
 * reads the plan and day number from the intent extras, builds a WorkoutSession from the app's
 * plan repository and gives it to a PreviewAdapter list. The session is the shared state: the add,
 * edit, reload and save menu actions, the exercise picker result and row replacement all change
 * session.days, and updateProgress then recomputes the count, duration, calories and saved
 * progress from it. Save writes the days back as JSON through the repository, and startWorkout
 * passes the current day to WorkoutActivity. Banner and interstitial ads load only when preference
 * and remote config flags allow.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import app.report.AdController;

import app.listener.CheckedChangeHandler;
import app.listener.PreviewAdCallback;

import app.ui.callback.ActivityClickListener;

import app.ui.adapter.PreviewAdapter;

import app.dialogs.ActionListener;
import app.dialogs.PreviewListener;
import app.dialogs.SwipeCallback;
import app.dialogs.UnlockTrainingDialog;

import ads.AdCallback;
import ads.AdManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import session.WorkoutSession;

import databinding.PreviewBinding;

import app.model.ExerciseAction;
import model.WorkoutDay;
import model.WorkoutPlan;


import com.google.android.gms.ads.AdRequest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import recycler.TouchDragHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomAppBarLayoutBehavior;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the preview listener and the action listener for its adapter and dialogs, and it is
 * passed as `this` to each of them.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements PreviewListener, ActionListener {
    // The intent's extras bundle, kept so that the add-exercise and start actions can reuse it.
    // Keys put into it later are carried along to every activity started from it.
    public Bundle extras;
    public WorkoutPlan plan;
    public PreviewBinding binding;
    public Menu optionsMenu;
    // Its u field is cast to SharedPreferences wherever a stored setting is read.
    public SettingsHelper prefsHolder;
    public PreviewAdapter adapter;
    // Holds the loaded days, the selected day index and the exercise catalogue. Every menu action
    // and the list adapter work on this one object.
    public WorkoutSession session;
    public PlanRepository planStore;
    public int dayNumber;
    // The number of exercises already done for this plan and day, read from preferences by
    // updateProgress.
    public int progressCount = 0;
    // The position of the row that onActionSelected replaces.
    public int exerciseIndex;
    public TouchDragHelper itemTouchHelper;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        int id;
        // Each check that fails leaves id set to the view that was not found and breaks out of
        // this block. The throw after the block then names that resource.
        missingView:
        {
            id = R.id.adView;
            AdView adView = (AdView) ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingView;
            id = R.id.appbar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) break missingView;
            id = R.id.btn_start;
            FrameLayout startButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (startButton == null) break missingView;
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) break missingView;

            // The included content layout reports its own missing views.
            int contentId = R.id.checkbox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(contentView, contentId);
            RecyclerView recyclerView = null;
            if (checkBox != null) {
                contentId = R.id.layout_edit;
                if (ViewBindings.findChildViewById(contentView, contentId) != null) {
                    contentId = R.id.recycler_view;
                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, contentId);
                }
            }
            if (recyclerView == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(contentView.getResources().getResourceName(contentId)));
            }
            // Unlike prefsHolder, this holder keeps the checkbox in u and the recycler view in v.
            // Later code casts those fields back to those types.
            SettingsHelper content = new SettingsHelper(checkBox, recyclerView);

            id = R.id.coordinator;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.img_cover;
            ImageView cover = (ImageView) ViewBindings.findChildViewById(view, id);
            if (cover == null) break missingView;
            id = R.id.layout_info;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break missingView;
            id = R.id.toolbar;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.toolbar_layout;
            if (ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.txt_exercise_count;
            TextView exerciseCountView = (TextView) ViewBindings.findChildViewById(view, id);
            if (exerciseCountView == null) break missingView;
            id = R.id.txt_calories;
            TextView caloriesView = (TextView) ViewBindings.findChildViewById(view, id);
            if (caloriesView == null) break missingView;
            id = R.id.txt_day;
            TextView dayView = (TextView) ViewBindings.findChildViewById(view, id);
            if (dayView == null) break missingView;
            id = R.id.txt_restart;
            TextView restartView = (TextView) ViewBindings.findChildViewById(view, id);
            if (restartView == null) break missingView;
            id = R.id.txt_progress;
            TextView progressTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (progressTextView == null) break missingView;
            id = R.id.txt_time;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationView == null) break missingView;

            RelativeLayout root = (RelativeLayout) view;
            PreviewBinding previewBinding = new PreviewBinding(0);
            previewBinding.adView = adView;
            previewBinding.appBar = appBarLayout;
            previewBinding.startButton = startButton;
            previewBinding.content = content;
            previewBinding.cover = cover;
            previewBinding.progressBar = progressBar;
            previewBinding.exerciseCount = exerciseCountView;
            previewBinding.calories = caloriesView;
            previewBinding.dayLabel = dayView;
            previewBinding.restartButton = restartView;
            previewBinding.progressText = progressTextView;
            previewBinding.duration = durationView;
            binding = previewBinding;
            setContentView(root);
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            // setSupportActionBar has just installed the toolbar, so the action bar exists at this
            // point.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            prefsHolder = new SettingsHelper(this, 15);
            extras = this.getIntent().getExtras();
            if (extras != null) {
                // plan must be present in the extras. Its image, type, name and planFile are read
                // right below without a null check.
                plan = extras.getParcelable("PLAN");
                dayNumber = extras.getInt("DAY_NUMBER");
                planStore = ((FitnessApplication) this.getApplicationContext()).repository;
                Glide.with(this).load(Uri.parse("file:///android_asset/demo/" + plan.image))
                        .into(binding.cover);
                // Types 1 and 3 show a one-based day label, so day number 0 appears as 1. Type 2
                // shows the plan level instead. Any other type leaves the label as the layout
                // defines it.
                if (plan.type == 1 || plan.type == 3) {
                    binding.dayLabel.setText(getString(R.string.page_dialog_swipe_headline) + " " + (dayNumber + 1));
                } else if (plan.type == 2) {
                    binding.dayLabel.setText("Level " + plan.level);
                }
                this.setTitle(plan.name.toUpperCase());
                session = new WorkoutSession();
                session.store = planStore;
                session.days = new ArrayList<>();
                session.exercises = planStore.getExercises();
                // Replaces the empty list set just above with the days read from the plan's file.
                // dayIndex must then be a valid index into that list.
                session.days = planStore.loadDays(plan.planFile);
                session.dayIndex = dayNumber;
                session.defaultActions = new ArrayList<>();
                // keep a copy of the day's exercises as they were loaded
                for (ExerciseAction action : session.days.get(session.dayIndex).actions) {
                    session.defaultActions.add(action.clone());
                }
                // The recycler view actually gets the single-column GridLayoutManager set below.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                ((SharedPreferences) prefsHolder.u).getInt("PUSH_UP_LEVEL", 10);
                adapter = new PreviewAdapter(this, this, this, session);

                // Wraps the adapter in a SwipeCallback so that swipe and drag gestures on the list
                // reach the adapter.
                SwipeCallback callback = new SwipeCallback(adapter);
                itemTouchHelper = new TouchDragHelper(callback);
                itemTouchHelper.attachToRecyclerView((RecyclerView) ((SettingsHelper) binding.content).v);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
                ((RecyclerView) ((SettingsHelper) binding.content).v).addItemDecoration(dividerItemDecoration, -1);
                ((RecyclerView) ((SettingsHelper) binding.content).v).setLayoutManager(new GridLayoutManager(this, 1));
                ((RecyclerView) ((SettingsHelper) binding.content).v).setAdapter(adapter);
                ((RecyclerView) ((SettingsHelper) binding.content).v).setNestedScrollingEnabled(false);

                // Shows the unlock dialog for access type 2 unless prefsHolder.B() is true. The
                // tag "UnlockTraining" must match the lookup in onActivityResult, which dismisses
                // the dialog.
                if (plan.accessType == 2 && !prefsHolder.B()) {
                    UnlockTrainingDialog dialog = new UnlockTrainingDialog();
                    dialog.show(getSupportFragmentManager(), "UnlockTraining");
                }
                // Must run after the session and prefsHolder are set, because it reads both.
                updateProgress();

                // Start and restart share the same handler type and code 3. Any difference between
                // the two lies in the handler.
                binding.startButton.setOnClickListener(new ActivityClickListener(3, this));
                binding.restartButton.setOnClickListener(new ActivityClickListener(3, this));
                ((CheckBox) ((SettingsHelper) binding.content).u).setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
            }
            // The banner loads only when both preference checks pass and the remote config key
            // "banner" is true. Otherwise the ad view is removed from the layout entirely.
            if (prefsHolder.D() && prefsHolder.s() && FirebaseRemoteConfig.getInstance().getBoolean("banner")) {
                AdRequest.Builder requestConfig = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestConfig);
                binding.adView.loadAd(adRequest);
                binding.adView.setAdListener(new AdController(4, this));
            } else {
                binding.adView.setVisibility(View.GONE);
            }
            AdManager adManager = AdManager.getInstance();
            // Asks AdManager to load the three interstitials only if its flag is set or it holds
            // no storage, value or owner yet. The same preference checks and the remote key
            // "inter_start" must also pass.
            if ((adManager.flag || adManager.storage == null && adManager.value == null
                    && adManager.owner == null)
                    && prefsHolder.D() && prefsHolder.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
                Log.d("PreviewActivity", "loadAds inter start!");
                AdManager.getInstance().loadInterstitialAds(this,
                        "YOUR_START_INTERSTITIAL_ID",
                        "YOUR_RESUME_INTERSTITIAL_ID",
                        "YOUR_EXIT_INTERSTITIAL_ID", new AdCallback(7));
            }
            loadInterstitialAd();
            return;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    // Requests a plan interstitial only when none is held, the plan has access type 2 and
    // prefsHolder.B() is false. plan must already be set. The load result goes to
    // PreviewAdCallback.
    public final void loadInterstitialAd() {
        if (interstitialAd == null && plan.accessType == 2 && !prefsHolder.B()) {
            AdRequest.Builder requestConfig = new AdRequest.Builder();
            InterstitialAd.load(this, "YOUR_PLAN_INTERSTITIAL_ID", new AdRequest(requestConfig), new PreviewAdCallback(this));
        }
    }

    // Recomputes every summary view from the session and preferences. It is called after loading,
    // reload and save, so the header always matches session.days.
    public final void updateProgress() {
        // The key joins the plan id and day with no separator. Plan id 4 and day 2 give
        // "CURRENT_PROGRESS_4DAY_2".
        progressCount = ((SharedPreferences) prefsHolder.u)
                .getInt("CURRENT_PROGRESS_" + plan.id + "DAY_" + dayNumber, 0);
        binding.exerciseCount.setText(session.getExerciseCount() + "");
        int duration = session.getTotalDuration();
        int actionCount = session.getExerciseCount();
        // Adds one rest period per exercise. For example, 300 s of exercise, 10 exercises and
        // REST_TIME "20" give 500 s, shown as " 8:20". A REST_TIME value that is not numeric
        // throws NumberFormatException here.
        duration += actionCount * Integer.parseInt(((SharedPreferences) prefsHolder.u).getString("REST_TIME", "20"));
        binding.duration.setText(String.format("%2d:%02d", duration / 60, duration % 60));
        // Uses exercise time only, without rests, at 500 per hour, then scales by weight over 65
        // kg. For example, 300 s gives about 41.7. At 78 kg that becomes 50.0, shown as "50".
        float calories = (session.getTotalDuration() / 3600.0f) * 500.0f;
        calories = (prefsHolder.getWeightKg() / 65.0f) * calories;
        binding.calories.setText(String.valueOf((int) calories));

        // Partial progress, such as 3 of 12 exercises, gives 25.0, so the bar shows 25 and the
        // text ends in "25%". Zero progress, or progress equal to or above the count, shows a full
        // bar and hides restart.
        if (progressCount > 0 && progressCount < session.getExerciseCount()) {
            binding.restartButton.setVisibility(View.VISIBLE);
            float progressValue = progressCount * 100.0f / session.getExerciseCount();
            binding.progressBar.setMax(100);
            binding.progressBar.setProgress((int) progressValue);
            binding.progressText.setText(getString(R.string.page_activity_workout_completed) + String.format("\n%.0f", progressValue) + "%");
        } else {
            binding.progressBar.setMax(100);
            binding.progressBar.setProgress(100);
            binding.restartButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but keeps the override's own
        // uiMode. A null override is passed to super unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // An empty ST_LANGUAGE falls back to the device language. Otherwise its first two
        // characters are used, so "pt_BR" gives "pt". A one-character value also falls back to the
        // device language.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        String languageToLoad = lang.isEmpty() ? Locale.getDefault().getLanguage() :
                lang.length() >= 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(newBase, languageToLoad));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_editor, menu);
        // Kept so that the edit and save actions can show or hide menu items later. It stays null
        // until the menu has been created.
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // This writes into the shared extras bundle, so PARENT stays in it for later
                // intents, including the one startWorkout sends. The request code 1010 must match
                // the check in onActivityResult.
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                startActivityForResult(intent, 1010);
                return true;
            case R.id.action_edit:
                // Switches the rows into edit mode. It shows the edit group and hides the edit
                // item; action_save restores both.
                adapter.editable = true;
                adapter.notifyDataSetChanged();
                optionsMenu.setGroupVisible(R.id.menu_group_edit, true);
                optionsMenu.findItem(R.id.action_edit).setVisible(false);
                return true;
            case R.id.action_reload: {
                // Only plan types up to 2 are reread from the bundled asset file. Other types keep
                // their current days, but all types still refresh the summary and the list.
                if (plan.type <= 2) {
                    // reload the plan's days from its bundled JSON file
                    PlanRepository store = session.store;
                    ArrayList<WorkoutDay> days = new ArrayList<>();
                    try {
                        JSONArray dayArray = new JSONArray(store.readAsset("plan/" + plan.planFile));
                        for (int i = 0; i < dayArray.length(); i++) {
                            JSONObject dayObject = dayArray.getJSONObject(i);
                            WorkoutDay day = new WorkoutDay();
                            day.name = dayObject.getString("name");
                            // Spaces the order values 25 apart: 0, 25, 50 and so on.
                            day.order = i * 25;
                            JSONArray exerciseArray = dayObject.getJSONArray("exercises");
                            for (int j = 0; j < exerciseArray.length(); j++) {
                                JSONObject exerciseObject = exerciseArray.getJSONObject(j);
                                int actionId = exerciseObject.getInt("actionId");
                                int time = exerciseObject.getInt("time");
                                day.addAction(new ExerciseAction(actionId, time));
                            }
                            days.add(day);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    session.days = days;
                }
                updateProgress();
                adapter.notifyDataSetChanged();
                return true;
            }
            case R.id.action_save: {
                // Expands the app bar and re-enables its scrolling through the custom behavior,
                // then leaves edit mode.
                binding.appBar.setExpanded(true, true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) binding.appBar
                        .getLayoutParams()).getBehavior()).scrollEnabled = true;
                ((RecyclerView) ((SettingsHelper) binding.content).v).setNestedScrollingEnabled(false);
                optionsMenu.findItem(R.id.action_edit).setVisible(true);
                optionsMenu.setGroupVisible(R.id.menu_group_edit, false);
                // The rows leave edit mode with the menu.
                adapter.editable = false;
                adapter.notifyDataSetChanged();
                // Builds the same shape that reload reads, for example [{"name":"Day
                // 1","exercises":[{"actionId":5,"time":30}]}]. Only the action id and amount of
                // each action are written.
                JSONArray dayArray = new JSONArray();
                int i = 0;
                try {
                    while (i < session.days.size()) {
                        WorkoutDay day = session.days.get(i);
                        JSONObject dayObject = new JSONObject();
                        // The counter is incremented before the name is written, so the names run
                        // from "Day 1" and any loaded names are replaced.
                        i++;
                        dayObject.put("name", "Day " + i);
                        JSONArray exerciseArray = new JSONArray();
                        for (ExerciseAction action : day.actions) {
                            JSONObject exerciseObject = new JSONObject();
                            exerciseObject.put("actionId", action.exerciseId);
                            exerciseObject.put("time", action.amount);
                            exerciseArray.put(exerciseObject);
                        }
                        dayObject.put("exercises", exerciseArray);
                        dayArray.put(dayObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a JSONException, so in that case only the days built before the
                // error are saved.
                planStore.writePlan(plan.planFile, dayArray.toString());
                updateProgress();
                Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                return true;
            }
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActionSelected(ExerciseAction exerciseAction) {
        // Relies on exerciseIndex naming the row to replace in the current day. An index outside
        // that day's action list throws.
        session.days.get(session.dayIndex).actions.set(exerciseIndex, exerciseAction);
        adapter.notifyItemChanged(exerciseIndex);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1010) {
            // With RESULT_OK, data and its extras are read without a null check.
            ArrayList<Integer> actionData = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (actionData != null && actionData.size() > 0) {
                // The insert position is taken before adding. With 8 rows and 2 picked actions,
                // rows 8 and 9 are reported as inserted. Each new action gets an amount of 30.
                int position = session.getExerciseCount();
                for (int actionId : actionData) {
                    session.days.get(session.dayIndex).addAction(new ExerciseAction(actionId, 30));
                }
                adapter.notifyItemRangeInserted(position, actionData.size());
            }
        }
        if (resultCode == RESULT_OK && requestCode == 1112) {
            UnlockTrainingDialog fragment = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            // PremiumActivity answers RESULT_OK on every return; only a premium member is let in
            if (data.getExtras().getBoolean("PREMIUM_MEMBER", false))
            fragment.dismiss();
        }
    }

    public final void startWorkout() {
        // Adds the current WorkoutDay to the extras bundle, which still holds PLAN, DAY_NUMBER and
        // any PARENT key put there earlier.
        extras.putParcelable("PLAN_OBJECT", session.days.get(session.dayIndex));

        Intent intent = new Intent(this, WorkoutActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

}
