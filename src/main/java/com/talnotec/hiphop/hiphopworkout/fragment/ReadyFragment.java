/*
 * A fragment that runs one exercise of a workout. It reads the exercise, its action, its position
 * and the total count from its arguments, loads the spoken message templates for the user's
 * language, and plays the exercise video. Exercises whose unit contains "s" are timed:
 * remainingSeconds counts down through a CountDownTimer that reports each second to the host's
 * ReadyListener. Other exercises count repetitions through the prepared and completion listener
 * objects from the ue package, which receive this fragment. Those objects share its public fields,
 * and every timer start goes through cancelTimers first so that only one countdown runs at a time.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;
import com.talnotec.hiphop.hiphopworkout.customui.DialogDemoWorkout;
import com.talnotec.hiphop.hiphopworkout.customui.DialogSelectSpeed;
import com.talnotec.hiphop.hiphopworkout.customui.DialogSound;
import com.talnotec.hiphop.hiphopworkout.customui.PauseDialog;

import java.util.ArrayList;

import viewmodel.PauseViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ue.AutoNextCompletionListener;
import ue.AutoNextPreparedListener;
import ue.ConfigCountCompletionListener;
import ue.ConfigCountPreparedListener;
import ue.CountCompletionListener;
import ue.CountPreparedListener;
import ue.ManualPreparedListener;
import ue.ResumeTimedPreparedListener;
import ue.StartPreparedListener;
import ue.TimedPreparedListener;
import ue.UntimedPreparedListener;
import ue.ConfigurationPreparedListener;

import app.model.Exercise;
import ve.WorkoutActions;

import ze.AdConfig;
import ze.DataRepository;

/**
 * Implements both the click listener and the auto-next switch listener itself, so one instance
 * handles every button on the screen as well as the toggle.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // UI Components
    @BindView public Switch mAutoNext;
    // These views are rebound whenever the layout is inflated again, so code that keeps running,
    // such as the countdown callbacks, must read these fields at the time it runs rather than keep
    // its own copies.
    @BindView public TextView mSpeed, mExerciseName, mAddTime, mCountDownText, mWorkoutCountDown;
    @BindView public ImageView mNext, mPrevious;
    @BindView public CustomVideoView mVideoView;
    @BindView public ProgressBar mBottomProgressBar;
    @BindView public View mReadyCountLayout, mDone;
    // Data Objects
    public Exercise exercise;
    public WorkoutActions.Action action;
    public AdConfig settings;
    // Message templates with %d and %s placeholders, taken from the JSON file or from the English
    // fallback list.
    public ArrayList<String> speechMessages;
    public String videoUri;
    // Workout Parameters
    public int progress, total, remainingSeconds, totalSeconds;
    // Set back to zero each time the screen setup starts the first countdown.
    public int elapsedTicks;
    // Starting value of remainingSeconds for counted exercises.
    public static final int DEFAULT_INT = 0;
    // Fragment State
    public ReadyListener listener;
    // Holds whichever timer is running, either the first countdown or the one built in
    // startCountDown. It is null once cancelled.
    public CountDownTimer countDownTimer;
    // cancelTimers removes the pending messages and handlerRunnable from this handler and then
    // drops it.
    public Handler handler;
    public Runnable handlerRunnable;
    // ViewModel
    public PauseViewModel viewModel;

    /* Listener */
    public interface ReadyListener {
        /**
         * onProgress receives a fraction from 0 to 1. onProgressUpdated receives the seconds left
         * or the current repetition number.
         */
        void onProgress(float progress);
        void onProgressUpdated(int seconds);
        void onAutoNextEnabled();
        void onPrevious();
        void onDone();
        void onNext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ReadyListener. Any other host makes attachment fail with
        // a RuntimeException.
        if (context instanceof ReadyListener) listener = (ReadyListener) context;
        else throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        // With no arguments, exercise and action stay null and the lines below that read them
        // fail.
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            progress = getArguments().getInt("progress");
            total = getArguments().getInt("total");
        }
        E0(false);
        viewModel = new ViewModelProvider(H()).a(PauseViewModel.class);
        // Looks up a raw resource whose name is exercise.video. getIdentifier returns 0 when no
        // such resource exists, and that 0 then ends up in the URI below.
        int video = J().getResources().getIdentifier("" + exercise.video, "raw", J().getPackageName());
        videoUri = "android.resource://" + J().getPackageName() + "/" + video;
        settings = new AdConfig(J());
        settings.load();
        DataRepository repository = FitnessApplication.get(J()).dataRepository;
        ArrayList<String> messages = new ArrayList<>();
        String language = repository.preferences.getLanguage();
        try {
            String code;
            // Language values of two or more characters are cut to their first two letters, for
            // example "fr_FR" becomes "fr". Anything shorter uses "en".
            if (language.length() >= 2) {
                code = language.substring(0, 2);
            } else {
                code = "en";
            }
            // The file is a JSON object keyed by language code, with each key holding an array of
            // message strings. An unknown code falls back to "en". If "en" is missing too,
            // getJSONArray throws and the catch block takes over.
            JSONObject object = new JSONObject(repository.readText("plan/v_en.json"));
            JSONArray jsonArray;
            if (object.has(code)) {
                jsonArray = object.getJSONArray(code);
            } else {
                jsonArray = object.getJSONArray("en");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                messages.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Built-in English messages when the localized list cannot be read
            messages = new ArrayList<>();
            messages.add("Next exercise in %d seconds");
            messages.add("Exercise %s");
            messages.add("Workout in %d seconds");
            messages.add("Begin! %s %d times");
            messages.add("Begin! %s in %d seconds ");
        }
        speechMessages = messages;
    }

    @Override
    public View e0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into a new FrameLayout and returns that layout rather than the supplied
        // container, so the root is a group that onConfigurationChanged can clear and fill again.
        container = new FrameLayout(H());
        container.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_ready, container);
        ButterKnife.a(view, this);
        return container;
    }

    @Override
    public void i0() {
        super.i0();
        // Every callback site checks for null, so clearing the listener here silences late timer
        // and video events. The countdowns and the delayed step stop here too.
        this.listener = null;
        cancelTimers();
        if (mVideoView != null) mVideoView.release();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void s0(Bundle savedInstanceState, View v) {
        FirebaseAnalytics.getInstance(J()).logEvent("ready_scr_workout", new Bundle());
        mAutoNext.setChecked(settings.isAutoNext());
        mExerciseName.setText(exercise.name + "  x" + action.actionNum + exercise.unit);
        // Timed exercises use actionNum as their length in seconds. For counted exercises the
        // value is only used when time is added.
        totalSeconds = action.actionNum;
        mSpeed.setText("" + settings.getSpeed() + "x");
        mBottomProgressBar.setProgress(0);
        // Any unit containing the letter "s" counts as timed. For actionNum 45 the label reads
        // "00:45".
        if (exercise.unit.contains("s")) {
            remainingSeconds = action.actionNum;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            mWorkoutCountDown.setText(String.format("%02d:%02d", action.actionNum / 60, remainingSeconds % 60));
        } else {
            remainingSeconds = DEFAULT_INT;
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.actionNum);
            if (settings.isAutoNext()) mDone.setVisibility(View.GONE);
            else mDone.setVisibility(View.VISIBLE);
        }
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new StartPreparedListener(this));
        mVideoView.start();
        elapsedTicks = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        // The first countdown is shown in mCountDownText. The exercise itself starts later, with
        // its own timer or video listener.
        countDownTimer = new WorkoutCountDownTimer(this);
        countDownTimer.start();

        // At the first exercise, Previous is disabled and dimmed. In the middle, both buttons are
        // enabled. At the last index neither branch runs, so the buttons keep whatever state the
        // layout gives them.
        if (progress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (progress > 0 && progress < total - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1f);
            mNext.setEnabled(true);
            mNext.setAlpha(1f);
        }

        // The listener is attached after setChecked above, so setting the saved value does not
        // call onCheckedChanged and restart the video.
        mAutoNext.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        DialogFragment fragment;
        FragmentManager manager;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(J());
        // The views are told apart by id. Previous, Done and Next cancel the timers before
        // notifying the host, so a countdown cannot finish later and send a second onDone after
        // the screen has moved on.
        switch (v.getId()) {
            case R.id.img_rotate:
                analytics.logEvent("click_rotation_ready_scr_workout", new Bundle());
                // Switches between landscape and portrait. Any requested orientation other than
                // landscape, including an unspecified one, becomes landscape.
                H().setRequestedOrientation(H().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.img_previous:
                analytics.logEvent("click_previous_ready_scr_workout", new Bundle());
                cancelTimers();
                if (listener != null) listener.onPrevious();
                break;
            case R.id.img_done_exercise:
                analytics.logEvent("click_done_ready_scr_workout", new Bundle());
                cancelTimers();
                if (listener != null) listener.onDone();
                break;
            case R.id.img_next:
                analytics.logEvent("click_next_ready_scr_workout", new Bundle());
                cancelTimers();
                if (listener != null) listener.onNext();
                break;
            case R.id.img_pause:
                analytics.logEvent("click_pause_ready_scr_workout", new Bundle());
                // The dialog cases mark the state as paused through the view model but do not
                // cancel the countdown here.
                viewModel.setPaused(true);
                // For example, progress 2 of total 10 gives the label followed by " 3/10", the
                // one-based number of the next exercise.
                String next = P(R.string.txt_next_of_exercise) + " " + (progress + 1) + "/" + total;
                fragment = new PauseDialog();
                Bundle pauseArgs = new Bundle();
                pauseArgs.putParcelable("EXERCISE", exercise);
                pauseArgs.putParcelable("action_object", action);
                pauseArgs.putString("progress", next);
                fragment.C0(pauseArgs);
                manager = L();
                fragment.P0(manager, "Pause");
                break;
            case R.id.img_setting:
                analytics.logEvent("click_setting_ready_scr_workout", new Bundle());
                viewModel.setPaused(true);
                fragment = new DialogSound();
                manager = L();
                fragment.P0(manager, "sound_settings");
                break;
            case R.id.txt_exercise_name:
                analytics.logEvent("click_exercise_detail_ready_scr_workout", new Bundle());
                viewModel.setPaused(true);
                fragment = new DialogDemoWorkout();
                Bundle demoArgs = new Bundle();
                demoArgs.putParcelable("EXERCISE_OBJECT", exercise);
                fragment.C0(demoArgs);
                manager = L();
                fragment.P0(manager, "demo");
                break;
            case R.id.txt_speed:
                analytics.logEvent("click_speed_ready_scr_workout", new Bundle());
                viewModel.setPaused(true);
                fragment = new DialogSelectSpeed();
                Bundle speedArgs = new Bundle();
                speedArgs.putParcelable("EXERCISE_OBJECT", exercise);
                fragment.C0(speedArgs);
                manager = L();
                fragment.P0(manager, "speed");
                break;
            // Adds 15 seconds to both the time left and the total, then restarts. With 10 of 30
            // seconds left, the countdown restarts at 25 of 45, and the bar is set to 20000 of
            // 45000.
            case R.id.txt_add_time:
                analytics.logEvent("click_add_time_ready_scr_workout", new Bundle());
                cancelTimers();
                remainingSeconds += 15;
                totalSeconds += 15;
                startCountDown(remainingSeconds);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saves the switch state at once, so the AdConfig values that other parts of the screen
        // read match the switch.
        settings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        settings.editor.commit();
        Bundle params = new Bundle();
        params.putBoolean("AutoNext", isChecked);
        FirebaseAnalytics.getInstance(J()).logEvent("change_auto_next_ready_scr_workout", params);
        // Timed exercises ignore the new value apart from saving it. They restart the video and
        // resume the countdown from the seconds already left.
        if (exercise.unit.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(new ResumeTimedPreparedListener(this));
            mVideoView.start();
            startCountDown(remainingSeconds);
        } else {
            // Turning auto-next on hides Done and sets a completion listener that advances by
            // repetition, with the bar measured in repetitions. Turning it off shows Done, resets
            // the bar and removes the completion listener.
            if (isChecked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new AutoNextPreparedListener(this));
                mBottomProgressBar.setMax(action.actionNum);
                mVideoView.setOnCompletionListener(new AutoNextCompletionListener(this));
                if (listener != null) listener.onAutoNextEnabled();
            } else {
                mDone.setVisibility(View.VISIBLE);
                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new ManualPreparedListener(this));
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(H());
        // Clears the root group and inflates the layout again so that resources for the new
        // configuration apply. The views must then be rebound, because the old references point to
        // views that were removed.
        ViewGroup mainView = (ViewGroup) this.a0;
        mainView.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_ready, mainView);
        ButterKnife.a(view, this);
        // Unlike the first setup, no timer is started here. A running countdown keeps going and,
        // since it reads the view fields on every tick, updates the new views.
        mAutoNext.setChecked(settings.isAutoNext());
        mAutoNext.setOnCheckedChangeListener(this);
        mExerciseName.setText(exercise.name + "  x" + action.actionNum + exercise.unit);
        mSpeed.setText("" + settings.getSpeed() + "x");
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new ConfigurationPreparedListener(this));
        mBottomProgressBar.setProgress(0);
        mCountDownText.setVisibility(View.GONE);
        if (exercise.unit.contains("s")) {
            // In timed mode the bar's maximum is in milliseconds. The label shows the seconds
            // left, for example 75 as "01:15".
            mBottomProgressBar.setMax(action.actionNum * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            mWorkoutCountDown.setText(String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        } else {
            if (settings.isAutoNext()) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new ConfigCountPreparedListener(this));
                mBottomProgressBar.setMax(action.actionNum);
                mVideoView.setOnCompletionListener(new ConfigCountCompletionListener(this));
                // The repetition counter is shown one higher than stored. For remainingSeconds 0
                // and actionNum 12 the label reads "1/12" and the bar shows 1 of 12.
                mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + action.actionNum);
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) listener.onProgressUpdated(remainingSeconds + 1);
            }
        }

        // Playback resumes only when paused.d() returns false, so rotating the screen while a
        // dialog has paused the workout keeps the video stopped.
        if (!viewModel.paused.d()) mVideoView.start();
        if (progress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    // Starts the exercise itself once the first countdown is over. It hides the countdown text and
    // chooses a video listener and a timer by mode, using the same rules as the auto-next switch.
    public final void setupExercise() {
        mSpeed.setText("" + settings.getSpeed() + "x");
        String name = exercise.name + "  x" + action.actionNum + exercise.unit;
        mExerciseName.setText(name);
        mCountDownText.setVisibility(View.INVISIBLE);

        if (exercise.unit.contains("s")) {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(new TimedPreparedListener(this));
            mVideoView.start();
            // Starts from remainingSeconds, which the screen setup set to the full duration for
            // timed exercises.
            startCountDown(remainingSeconds);
        } else {
            if (settings.isAutoNext()) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new CountPreparedListener(this));
                mBottomProgressBar.setMax(action.actionNum);
                mVideoView.setOnCompletionListener(new CountCompletionListener(this));
                mWorkoutCountDown.setText("" + (remainingSeconds + 1) + "/" + action.actionNum);
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) listener.onProgressUpdated(remainingSeconds + 1);
            } else {
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new UntimedPreparedListener(this));
                // Without auto-next, no completion listener is set, so the user moves on with
                // Done.
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }

    // Replaces any running timer, then shows on a millisecond bar what has already passed. For
    // totalSeconds 30 and remainingSeconds 20, the maximum is 30000 and the progress is 10000.
    public final void startCountDown(int seconds) {
        cancelTimers();
        mBottomProgressBar.setMax(totalSeconds * 1000);
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);
        // Ticks every 10 ms so that the bar moves smoothly, while the text and the listener calls
        // change only once per whole second.
        countDownTimer = new CountDownTimer(seconds * 1000, 10) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, which gives the same whole seconds. At
                // 19990 ms left, the value becomes 19, which differs from 20, so the label changes
                // to "00:19" and the listener gets (30 - 19) / 30, about 0.37.
                if (remainingSeconds != (int) millisUntilFinished / 1000) {
                    remainingSeconds = (int) millisUntilFinished / 1000;
                    int minutes = remainingSeconds % 3600 / 60;
                    int seconds = remainingSeconds % 60;
                    mWorkoutCountDown.setText(String.format("%02d:%02d", minutes, seconds));
                    float progress = (totalSeconds - remainingSeconds) / (float) totalSeconds;
                    if (listener != null) {
                        listener.onProgress(progress);
                        listener.onProgressUpdated(remainingSeconds);
                    }
                }
                // Runs on every tick. At 19990 ms left out of 30 seconds the bar reads 10010.
                mBottomProgressBar.setProgress((int) (totalSeconds * 1000 - millisUntilFinished));
            }
            public void onFinish() {
                // Sets the finished state explicitly, because the last tick can arrive before the
                // time reaches zero and leave the label at one second.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (listener != null) listener.onDone();
            }
        }.start();
    }

    // Can be called any number of times. Each part is checked for null and then set to null, so a
    // second call does nothing.
    public final void cancelTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(handlerRunnable);
            handler = null;
        }
    }
}
