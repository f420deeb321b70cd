/*
 * Runs one day of a workout plan as a sequence of exercise actions, stepping currentIndex through
 * plan.actions while swapping a rest fragment tagged "Rest" and a get-ready fragment tagged
 * "Ready" into frame_exercise, with spoken cues and ring sounds. onCreate reads the plan, start
 * index and day number from the intent extras, then builds the speech helper, the history record
 * and the quit dialog, and shows the first rest fragment. After that, the host methods
 * goToNextAction and goToPreviousAction, together with showReadyScreen, updateProgress and
 * announceProgress, drive each step. Time spent per action is added to workoutHistory, and the
 * record is written to the history repository either after the last action or when quitting is
 * confirmed. The view model's paused flag is raised by back press and onPause and lowered by
 * onResume and the dialog's No button, while pendingAction holds a step to run on the next
 * onResume.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import common.DbTask;
import common.IndexedObserver;

import app.tasks.DelayedTask;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.listener.AdLoadCallback;
import app.listener.DialogDismissListener;
import app.listener.WorkoutFlowCallback;
import app.listener.WorkoutStateObserver;
import app.listener.WorkoutViewModel;

import bindings.UserFirstSetupBinding;

import ads.AdCallback;
import ads.AdManager;

import app.planner.ActivityHost;
import app.planner.WorkoutFragment;
import app.planner.WorkoutHost;
import app.planner.WorkoutReadyFragment;

import app.model.Exercise;
import app.model.ExerciseAction;
import model.HistoryDate;
import model.HistoryItem;
import model.WorkoutDay;
import model.WorkoutPlan;

import com.google.android.gms.ads.AdRequest;
import history.HistoryRepository;

import app.data.AudioAppManager;
import app.data.TtsInitListener;


import androidx.preference.PreferenceManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.LocaleHelper;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import com.talnotec.hiphop.hiphopworkout.customui.ProgressLineView;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class WorkoutActivity extends AppCompatActivity implements ActivityHost, WorkoutHost, View.OnClickListener {

    /**
     * Formats the history record's start text, for example "05/03/2024 18:30" in the pattern
     * dd/MM/yyyy HH:mm, using the device's default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    /**
     * Speech queue built in onCreate; every spoken cue in this class goes through it, and
     * onDestroy shuts down its text-to-speech engine and player.
     */
    public AudioAppManager speechHelper;
    public WorkoutViewModel viewModel;

    /**
     * Zero-based index of the plan day; it is shown and stored as dayNumber + 1.
     */
    public int dayNumber;
    /**
     * Equal to plan.actions.size(), set in onCreate; it is both the progress line's maximum and
     * the denominator of every "n/total" counter.
     */
    public int totalActions;
    public WorkoutDay plan;
    public WorkoutPlan planInfo;
    public final int defaultCount = 10;
    // Read (unused) by the listeners that act on this screen.
    public static final int defaultValue = 0;
    /**
     * Position in plan.actions of the action now shown; it may start above zero from the "START"
     * extra.
     */
    public int currentIndex = 0;
    public boolean isRunning = false;

    public UserFirstSetupBinding binding;
    public Dialog quitDialog;
    public MediaPlayer musicPlayer;
    public MediaPlayer ringPlayer;

    public com.google.android.gms.internal.ads.SettingsHelper settings;
    public Bundle extras;
    public HistoryItem workoutHistory;

    /**
     * actionStartTime marks when the current action began and pausedDuration is subtracted from it
     * when timing an action; both are reset in showReadyScreen, and goToNextAction resets
     * pausedDuration again.
     */
    public long actionStartTime,lastTickTime,pausedDuration,startTime;

    public InterstitialAd interstitialAd;

    /**
     * Deferred step run by onResume: 1 goes back, 2 goes forward and 3 finishes; it is reset to 0
     * before acting.
     */
    public int pendingAction;
    /**
     * Exercise catalogue from the application repository, indexed directly by an action's
     * exerciseId rather than searched.
     */
    public ArrayList exercises;

    public final ExerciseAction getCurrentAction() {
        return (ExerciseAction) this.plan.actions.get(currentIndex);
    }

    /**
     * Resolves the exercise by using the current action's exerciseId as a list index into
     * exercises, so each id must be a valid position in that list.
     */
    public final Exercise getCurrentExercise() {
        return (Exercise) this.exercises.get(((ExerciseAction) this.plan.actions.get(currentIndex)).exerciseId);
    }

    /**
     * The override is made equal to the base context's configuration except for uiMode, which
     * keeps the value that was passed in.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * Steps back one action and shows its rest fragment. For example, from index 3 of 10 it moves
     * to index 2, sets progress to 2 and labels the rest "3/10". Unlike goToNextAction, it neither
     * times the action nor updates the counter text.
     */
    @Override
    public final void goToPreviousAction() {
        currentIndex--;
        binding.progressLine.setProgress(currentIndex);
        String restCountString = getString(R.string.countdown_rest) + " " + (currentIndex + 1) + "/" + totalActions;
        // REST_TIME is stored as a string and parsed on each use, with a default of 20 seconds.
        int restDurationSeconds = Integer.parseInt(((SharedPreferences) settings.u).getString("REST_TIME", "20"));
        // Cue order: the header line goes through speakNow, then the amount, an optional "side"
        // word when the unit contains an "s", and the exercise name go through speak.
        if (settings.isVoiceOn()) {
            speechHelper.speakNow(getString(R.string.next_one));
            speechHelper.speak(getCurrentAction().amount + "");
            if (getCurrentExercise().unit.contains("s")) {
                speechHelper.speak(getString(R.string.side));
            }
            speechHelper.speak(getCurrentExercise().name);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        t.replace(R.id.frame_exercise, WorkoutFragment.newInstance(getCurrentExercise(), getCurrentAction(), restDurationSeconds, restCountString), "Rest");
        t.commitAllowingStateLoss();
    }

    /**
     * Starts the timed part of the current action. It resets the pause total, stamps
     * actionStartTime so goToNextAction can measure the action, plays the start ring, speaks the
     * get-ready cue, and swaps in WorkoutReadyFragment with the exercise, action, index and total
     * as arguments.
     */
    public final void showReadyScreen() {
        isRunning = true;

        pausedDuration = 0;
        actionStartTime = Calendar.getInstance().getTimeInMillis();

        if (((SharedPreferences) settings.u).getBoolean("RING_ON", true)) {
            // The previous ring player is released before a new one is created, so only one ring
            // player is kept.
            if ((ringPlayer) != null) {
                ringPlayer.release();
            }
            ringPlayer = MediaPlayer.create(this, R.raw.ring);
            ringPlayer.setVolume(0.5f, 0.5f);
            ringPlayer.setLooping(false);
            ringPlayer.start();
        }

        final Exercise exercise = (Exercise)exercises.get(((ExerciseAction)plan.actions.get(currentIndex)).exerciseId);
        if (settings.isVoiceOn()) {
            speechHelper.speakNow(getString(R.string.get_ready));
            speechHelper.speak(getCurrentAction().amount + "");
            if (getCurrentExercise().unit.contains("s")) {
                speechHelper.speak(getString(R.string.side));
            }
            speechHelper.speak(getCurrentExercise().name);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        ExerciseAction action = (ExerciseAction) this.plan.actions.get(currentIndex);
        Fragment ready = new WorkoutReadyFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("exercise_object", exercise);
        arguments.putParcelable("action_object", action);
        arguments.putInt("progress", currentIndex);
        arguments.putInt("total", totalActions);
        ready.setArguments(arguments);
        t.replace(R.id.frame_exercise, ready, "Ready");
        t.commitAllowingStateLoss();
    }

    /**
     * Moves the progress line within the current action; for example, index 3 with 0.5 gives 3.5
     * on a scale of totalActions.
     */
    public final void updateProgress(float partialProgress) {
        binding.progressLine.setProgress(currentIndex + partialProgress);
    }

    /**
     * With voice on, an exercise that has a unit gets a "halfway" cue only when the value equals
     * amount / 2 in integer division, so an amount of 15 triggers at 7. An exercise with an empty
     * unit has the number itself spoken on each call.
     */
    public final void announceProgress(int percent) {
        isRunning = true;
        if (settings.isVoiceOn()) {
            if (!getCurrentExercise().unit.isEmpty()) {
                if (percent == getCurrentAction().amount / 2) {
                    speechHelper.speak(getString(R.string.halfway));
                }
            } else {
                speechHelper.speak(percent + "");
            }
        }
    }

    /**
     * Ends the current action: it times it, plays the stop ring, then either moves to the next
     * rest screen or, after the last action, saves the completed workout and leaves the screen.
     */
    @Override
    public final void goToNextAction() {

        if (ringPlayer != null) {
            ringPlayer.release();
        }

        // Wall-clock time since showReadyScreen minus paused time; for example, 95,400 ms elapsed
        // with 5,000 ms paused gives 90 seconds added to workoutHistory.duration.
        long elapsed = Calendar.getInstance().getTimeInMillis() - actionStartTime - pausedDuration;
        int elapsedSeconds = (int) Math.abs(elapsed / 1000);
        // A single exercise adds at most 3000 seconds to the workout time
        if (elapsedSeconds >= 0) {
            workoutHistory.duration += elapsedSeconds > 3000 ? 3000 : elapsedSeconds;
        }
        pausedDuration = 0;
        isRunning = false;

        if (((SharedPreferences) this.settings.u).getBoolean("RING_ON", true)) {
            this.ringPlayer = MediaPlayer.create(this, R.raw.ring_stop);
            this.ringPlayer.setVolume(0.6f, 0.6f);
            this.ringPlayer.setLooping(false);
            this.ringPlayer.start();
        }
        // The forward branch runs while a later action exists; for example, with 10 actions, index
        // 8 moves to 9 and index 9 finishes the workout.
        if (this.currentIndex < this.totalActions - 1) {
            this.currentIndex = this.currentIndex + 1;
            this.binding.progressLine.setProgress(this.currentIndex);
            ExerciseAction exerciseAction = (ExerciseAction) this.plan.actions.get(this.currentIndex);
            Exercise exercise = (Exercise) this.exercises.get(exerciseAction.exerciseId);
            this.binding.counterText.setText((this.currentIndex + 1) + "/" + this.totalActions);
            String restCountString = getString(R.string.countdown_rest) + " " + (this.currentIndex + 1) + "/" + this.totalActions;
            int restDurationSeconds = Integer.parseInt(((SharedPreferences) this.settings.u).getString("REST_TIME", "20"));
            if (this.settings.isVoiceOn()) {
                this.speechHelper.speakNow(getString(R.string.next_one));
                this.speechHelper.speak(getCurrentAction().amount + "");
                if (getCurrentExercise().unit.contains("s")) {
                    this.speechHelper.speak(getString(R.string.side));
                }
                this.speechHelper.speak(getCurrentExercise().name);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction t = fm.beginTransaction();
            t.replace(R.id.frame_exercise, WorkoutFragment.newInstance(exercise, (ExerciseAction) this.plan.actions.get(this.currentIndex), restDurationSeconds, restCountString), "Rest");
            t.commitAllowingStateLoss();
        }
        else {

            this.workoutHistory.endTime = Calendar.getInstance().getTimeInMillis();
            // Calories are scaled from 800 per hour for a 65 kg person. For example, 65 kg and
            // getDuration() of 1800 give 1 × 0.5 × 800 = 400; 80 kg gives about 492.
            this.workoutHistory.calories = (int) (this.settings.getWeightKg() / 65.0f * (this.workoutHistory.getDuration() / 3600.0f * 800.0f));
            this.workoutHistory.passed = true;
            HistoryRepository repository = this.viewModel.repository;
            Executor executor = HistoryDatabase.databaseWriteExecutor;
            // The history item and its date row are written through two repository tasks on the
            // database write executor, off the main thread.
            executor.execute(new DbTask(repository, 22, this.workoutHistory));
            HistoryDate historyDate = new HistoryDate(this.workoutHistory.dateId);
            executor.execute(new DbTask(this.viewModel.repository, 21, historyDate));
            // Plan progress only grows. Finishing day index 2 stores 3 unless the stored progress
            // is already 3 or more, so replaying an earlier day does not lower it.
            if (this.dayNumber + 1 > this.settings.getPlanProgress(this.planInfo.id)) {
                this.settings.setPlanProgress(this.planInfo.id, this.dayNumber + 1);
            }

            // Three activities are started in this order, and the done screen, started last, ends
            // up on top with the report and main screens beneath it. The "HISTORY" record is added
            // to the original extras before they are passed on.
            startActivity(new Intent(this, FitnessActivity.class));

            Intent toStats = new Intent(this, ReportActivity.class);
            toStats.putExtra("request_ads", 1);

            this.startActivity(toStats);
            Intent toDone = new Intent(this, DoneActivity.class);
            this.extras.putParcelable("HISTORY", this.workoutHistory);
            toDone.putExtras(this.extras);
            startActivity(toDone);
            finish();
        }
    }

    /**
     * Requests an interstitial only when both settings checks pass and the "inter_next_exercise"
     * remote config flag is on; the result goes to AdLoadCallback with index 2.
     */
    public final void showNextExerciseAd() {
        if (settings.D() && settings.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_next_exercise")) {
            InterstitialAd.load(this, "YOUR_NEXT_EXERCISE_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 2));
        }
    }

    /**
     * Back does not leave the screen directly: it pauses the workout and asks through the quit
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        viewModel.setPaused(true);
        quitDialog.show();
    }

    /**
     * Handles the back button and the quit dialog's two buttons; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                FirebaseAnalytics.getInstance(this).logEvent("back_scr_workout", new Bundle());
                // Routed through onBackPressed so the toolbar button and the system back key pause
                // the workout and show the quit dialog in the same way.
                onBackPressed();
                return;
            case R.id.btn_no:
                quitDialog.dismiss();
                viewModel.setPaused(false);
                // Whichever of the rest or ready fragments is present is refreshed after resuming;
                // an exception from either is printed rather than allowed to crash the screen.
                try {
                    WorkoutFragment restFragment = (WorkoutFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (restFragment != null) {
                        restFragment.reloadContent();
                    }
                    WorkoutReadyFragment readyFragment = (WorkoutReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyFragment != null) {
                        readyFragment.refreshUi();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            case R.id.btn_yes:
                FirebaseAnalytics.getInstance(this).logEvent("quit_ok_scr_workout", new Bundle());
                quitDialog.dismiss();
                // Remember where the user stopped in this day of the plan
                String progressKey = "CURRENT_PROGRESS_" + planInfo.id + "DAY_" + dayNumber;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.v;
                editor.putInt(progressKey, currentIndex);
                editor.commit();
                viewModel.setPaused(false);
                workoutHistory.endTime = Calendar.getInstance().getTimeInMillis();
                // A quit is saved like a finish but with passed set to false; the same calorie
                // formula and the same two repository tasks are used.
                workoutHistory.passed = false;
                workoutHistory.calories = (int) (settings.getWeightKg() / 65f * (workoutHistory.getDuration() / 3600f * 800f));
                HistoryRepository repository = viewModel.repository;
                Executor executor = HistoryDatabase.databaseWriteExecutor;
                executor.execute(new DbTask(repository, 22, workoutHistory));
                HistoryDate historyDate = new HistoryDate(workoutHistory.dateId);
                executor.execute(new DbTask(viewModel.repository, 21, historyDate));

                // Leaving the screen continues through WorkoutFlowCallback with index 1 after the
                // interstitial step; this branch does not call finish() itself.
                AdManager.getInstance().showInterstitial(this, new WorkoutFlowCallback(this, 1));
                return;
            default:
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The background image and counter are redrawn here because the activity is not
        // recreated.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("HAHA", "ORIENTATION_LANDSCAPE");
            // The landscape and portrait variants of the rest image are loaded from the app's
            // assets and fitted to the view.
            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/img_rest_land.jpg")).apply(new RequestOptions().fitCenter()).into(this.binding.backgroundImage);
        } else {
            Log.d("HAHA", "ORIENTATION_PORTRAIT");
            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/img_rest.jpg")).apply(new RequestOptions().fitCenter()).into(this.binding.backgroundImage);
        }
        this.binding.counterText.setText((this.currentIndex + 1) + "/" + this.totalActions);
        this.binding.progressLine.setProgress(this.currentIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root view is inflated and bound by hand; each required child is looked up in turn,
        // and missingId is advanced just before each lookup so a failure can name the view that
        // was not found.
        View view = getLayoutInflater().inflate(2131558467, null, false);
        UserFirstSetupBinding viewBinding = null;
        // Id of the first required view that is missing from the layout
        int missingId = R.id.frame_exercise;
        FrameLayout frameExercise = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_exercise);
        if (frameExercise != null) {
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.btn_back) != null) {
                missingId = 2131362251;
                ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, 2131362251);
                if (backgroundImage != null) {
                    missingId = 2131362317;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362317) != null) {
                        missingId = 2131362833;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362833);
                        if (firstText != null) {
                            missingId = 2131362885;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362885);
                            if (secondText != null) {
                                missingId = 2131362923;
                                ProgressLineView progressLine = (ProgressLineView) ViewBindings.findChildViewById(view, 2131362923);
                                if (progressLine != null) {
                                    viewBinding = new UserFirstSetupBinding((FrameLayout) view, frameExercise, backgroundImage, firstText, secondText, progressLine, 6);
                                }
                            }
                        }
                    }
                }
            } else {
                missingId = R.id.btn_back;
            }
        }
        // If any lookup failed, creation stops with an exception naming that resource, rather than
        // running with a partial binding.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = viewBinding;
        setContentView((FrameLayout) view);
        // The screen is kept on for the whole workout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        startTime = System.currentTimeMillis();
        this.settings = new SettingsHelper(this, 15);
        this.viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        this.viewModel.repository.getHistory().observe(this, new IndexedObserver(9));
        // Plan, start index, day number and the exercise list are set only from the extras, and
        // plan.actions is read right after, so the intent must carry "PLAN_OBJECT" and "PLAN".
        this.extras = getIntent().getExtras();
        if (this.extras != null) {
            this.plan = (WorkoutDay) this.extras.getParcelable("PLAN_OBJECT");
            this.planInfo = (WorkoutPlan) this.extras.getParcelable("PLAN");
            this.currentIndex = this.extras.getInt("START", 0);
            this.dayNumber = this.extras.getInt("DAY_NUMBER", 0);
            this.exercises = ((FitnessApplication) getApplicationContext()).repository.getExercises();
        }
        this.totalActions = this.plan.actions.size();
        Glide.with(getApplicationContext()).load(R.drawable.dialog_quit_bg).into(this.binding.backgroundImage);
        findViewById(R.id.btn_back).setOnClickListener(this);
        this.binding.progressLine.setMax(this.totalActions);
        this.binding.progressLine.setProgress(this.currentIndex);
        String language = this.settings.getVoiceLanguage();
        // The speech manager is assembled field by field: an empty queue, its own media player,
        // and a text-to-speech engine whose init listener receives the chosen language. Its
        // pending task is posted after one second.
        AudioAppManager audioManager = new AudioAppManager();
        audioManager.isSpeaking = false;
        audioManager.isInitializing = true;
        audioManager.speechEnabled = false;
        DelayedTask queueTask = audioManager.pendingRequest = new DelayedTask(23, audioManager);
        Handler audioHandler = audioManager.handler = new Handler();
        audioManager.activity = this;
        audioManager.queue = new LinkedList<>();
        audioManager.mediaPlayer = new MediaPlayer();
        TtsInitListener initListener = new TtsInitListener(audioManager, language);
        audioManager.tts = new TextToSpeech(this, initListener);
        // The spare player is released at once; the ring player is kept, to be released with the
        // next ring or when the screen pauses.
        new MediaPlayer().release();
        this.ringPlayer = MediaPlayer.create(this, R.raw.ring);
        // The locale is set after the engine is constructed, since the init listener is only
        // called back later.
        audioManager.locale = new Locale(language);
        audioHandler.postDelayed(queueTask, 1000L);
        this.speechHelper = audioManager;
        audioManager.isInitializing = false;
        isRunning = false;
        this.binding.counterText.setText((this.currentIndex + 1) + "/" + this.totalActions);
        // Each counter is one-based; for example, a START of 0 with 12 actions shows "1/12".
        String counterLabel = getString(R.string.countdown_rest) + " " + (this.currentIndex + 1) + "/" + this.totalActions;
        if (this.settings.isVoiceOn()) {
            this.speechHelper.speakNow(getString(R.string.first_one));
            this.speechHelper.speak(getCurrentAction().amount + "");
            if (getCurrentExercise().unit.contains("s")) {
                this.speechHelper.speak(getString(R.string.side));
            }
            this.speechHelper.speak(getCurrentExercise().name);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        // Unlike later transitions, the first rest fragment gets a fixed third argument instead of
        // the REST_TIME setting.
        t.replace(R.id.frame_exercise, WorkoutFragment.newInstance((Exercise) this.exercises.get(((ExerciseAction)this.plan.actions.get(this.currentIndex)).exerciseId), (ExerciseAction)this.plan.actions.get(this.currentIndex), 123, counterLabel), "Rest");
        t.commitAllowingStateLoss();
        // The four view-model values are observed with the same observer class, distinguished by
        // index 0 to 3; the observers are bound to this activity's lifecycle.
        this.viewModel.paused.observe(this, new WorkoutStateObserver(this, 0));
        this.viewModel.backgroundMusic.observe(this, new WorkoutStateObserver(this, 1));
        this.viewModel.volume.observe(this, new WorkoutStateObserver(this, 2));
        this.viewModel.musicOn.observe(this, new WorkoutStateObserver(this, 3));
        this.workoutHistory = new HistoryItem();
        // For example, a multi-day plan "Abs" on day index 2 is named "Abs - Day 3", and a
        // single-day plan is named by level instead.
        if (this.planInfo.totalDays > 1) {
            this.workoutHistory.name = this.planInfo.name + " - " + getString(R.string.day) + " " + (this.dayNumber + 1);
        } else {
            this.workoutHistory.name = this.planInfo.name + " - Level " + this.planInfo.level;
        }
        this.workoutHistory.startTime = Calendar.getInstance().getTimeInMillis();
        // The date id is whole days since the epoch, counted in UTC, and the same id is saved as a
        // HistoryDate row when the workout ends.
        this.workoutHistory.dateId = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        Long now = Long.valueOf(Calendar.getInstance().getTimeInMillis());
        this.workoutHistory.start = this.dateFormat.format(now);
        this.workoutHistory.programId = this.planInfo.id;
        this.workoutHistory.dayIndex = this.dayNumber;

        quitDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pause, null);
        // Both dialog buttons share this activity's onClick, which tells them apart by view id.
        dialogView.findViewById(R.id.btn_yes).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_no).setOnClickListener(this);
        this.quitDialog.setContentView(dialogView);
        this.quitDialog.setOnDismissListener(new DialogDismissListener(this));
        // Quit interstitials and result native ads are preloaded here only when both settings
        // checks and the matching remote config flag allow it.
        if (this.settings.D() && this.settings.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_quit")) {
            AdManager.getInstance().loadInterstitialAds(this, "YOUR_QUIT_AD_UNIT_ID_1", "YOUR_QUIT_AD_UNIT_ID_2", "YOUR_QUIT_AD_UNIT_ID_3", new AdCallback(7));
        }
        if (this.settings.D() && this.settings.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_result")) {
            AdManager.getInstance().loadNativeAds(this, "YOUR_NATIVE_AD_UNIT_ID_1", "YOUR_NATIVE_AD_UNIT_ID_2", "YOUR_NATIVE_AD_UNIT_ID_3", new WorkoutFlowCallback(this, 0));
        }
        showNextExerciseAd();
        // The ticker task starts on the activity's handler with no delay; both are field
        // initializers, so they exist before onCreate runs.
        this.handler.postDelayed(this.progressTicker, 0L);
    }

    /**
     * Stops and shuts down the text-to-speech engine, cancels the speech manager's delayed task so
     * it cannot run after the activity is gone, and releases both players.
     */
    @Override
    public final void onDestroy() {
        AudioAppManager audioAppManager = this.speechHelper;
        if (audioAppManager != null) {
            TextToSpeech textToSpeech = audioAppManager.tts;
            if (textToSpeech != null) {
                textToSpeech.stop();
                audioAppManager.tts.shutdown();
            }
            Handler handler = audioAppManager.handler;
            if (handler != null) {
                handler.removeCallbacks(audioAppManager.pendingRequest);
            }
            MediaPlayer mediaPlayer = audioAppManager.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Releases the music and ring players while the screen is hidden and raises the paused flag,
     * which onResume lowers again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
        }
        if (this.ringPlayer != null) {
            this.ringPlayer.release();
        }
        if (this.currentIndex < this.totalActions) {
            this.viewModel.setPaused(true);
        }
    }

    /**
     * Runs any deferred step first, then recreates the background music, because onPause released
     * the previous player.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int action = this.pendingAction;
        if (action == 1) {
            this.pendingAction = 0;
            goToPreviousAction();
        } else if (action == 2) {
            this.pendingAction = 0;
            goToNextAction();
        } else if (action == 3) {
            this.pendingAction = 0;
            finish();
        }
        if (((SharedPreferences) this.settings.u).getBoolean("MUSIC_ON", true)) {
            if (this.musicPlayer != null) {
                this.musicPlayer.release();
            }
            // The track is looked up by raw resource name from the "BACK_GROUND_MUSIC" setting,
            // with "song_1" as the default. A name with no raw resource leaves no player.
            int track = getResources().getIdentifier(((SharedPreferences) this.settings.u).getString("BACK_GROUND_MUSIC", "song_1"), "raw", getPackageName());
            this.musicPlayer = track > 0 ? MediaPlayer.create(this, track) : null;
            if (this.musicPlayer != null) {
                this.musicPlayer.setLooping(true);
                this.musicPlayer.setVolume(this.settings.getMusicVolume(), this.settings.getMusicVolume());
                this.musicPlayer.start();
            }
        }
        if (this.currentIndex < this.totalActions) {
            this.viewModel.setPaused(false);
        }
    }

    /**
     * Immersive full-screen flags are reapplied each time the window regains focus, for example
     * after the quit dialog closes, because the system bars can return while focus is elsewhere.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }

    /**
     * The language is read from the default shared preferences before the activity has resources
     * of its own, and the base context is wrapped so that strings resolve in that language.
     */
    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String storedLanguage = prefs.getString("ST_LANGUAGE", "");
        String language = Locale.getDefault().getLanguage();
        // A stored language applies when it has at least two characters, and its first two are
        // used. "fr_FR" and a plain "fr" give "fr", while an empty value falls back to the device
        // language.
        if (!storedLanguage.isEmpty() && storedLanguage.length() >= 2) {
            language = storedLanguage.substring(0, 2);

        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }

    /**
     * Main-thread handler that runs progressTicker, posted once at the end of onCreate.
     */
    public final Handler handler = new Handler();

    public final DelayedTask progressTicker = new DelayedTask(4, this);
}
