/*
 * Shows one exercise of a workout from the exercise, action, progress and total arguments, with
 * its video, a title, a timer or repetition counter, a progress bar and navigation buttons. A
 * timed exercise (unit containing "s") counts currentSeconds down from action.amount through
 * CountdownTimer objects. A repeated one uses currentSeconds as a repetition index and, with
 * auto-next on, hands video completions to a CompletionListener. Taps either send navigation to
 * the hosting WorkoutActivity or pause the shared WorkoutViewModel and open a dialog. A
 * configuration change re-inflates the layout into the same root and re-applies the state kept in
 * the fields.
 */
package app.planner;

import app.dialogs.ConfirmDialog;
import app.dialogs.ExerciseTabsFragment;
import app.dialogs.VideoDialogFragment;
import app.dialogs.VideoSpeedDialog;
import app.listener.WorkoutViewModel;
import app.model.Exercise;
import app.model.ExerciseAction;
import app.tasks.DelayedTask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PlanRepository;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for each button in its layout and as the check listener of the
 * auto-next switch, so one onClick and one onCheckedChanged handle them all.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class WorkoutReadyFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    // Set in onAttach and cleared in onDetach. The host calls below check it for null, so
    // callbacks that arrive after detaching skip navigation.
    public WorkoutHost host;
    public CustomVideoView videoView;
    // Every inflateLayout call reassigns these fields, so they point to the views of the latest
    // layout. timerText holds the add-time button and counterText holds the timer text.
    public TextView titleText, counterText, timerText, speedText, countdownText;
    public ImageView previousButton, nextButton;
    public Switch autoNextSwitch;
    public View startButton, contentView;
    public DelayedTask handlerCallback;
    public Handler handler;
    public ProgressBar progressBar;
    public Exercise exercise;
    public ExerciseAction action;
    // For a timed exercise, currentSeconds is the seconds left and totalSeconds is the full length
    // including added time. For a repeated one, currentSeconds is the zero-based repetition index,
    // shown plus one.
    public int currentSeconds, totalSeconds, exerciseIndex, exerciseCount, elapsedSeconds;
    public WorkoutViewModel viewModel;
    public CountDownTimer countdownTimer;
    public SettingsHelper settings;
    public ArrayList<String> messages;
    public String videoUri;

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // The activity must be a WorkoutHost; any other activity fails at once with a
        // RuntimeException.
        if (activity instanceof WorkoutHost) {
            host = (WorkoutHost) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            exerciseIndex = getArguments().getInt("progress");
            exerciseCount = getArguments().getInt("total");
        }
        setRetainInstance(false);
        // The view model is taken from the activity, so its paused value is shared with anything
        // else that gets WorkoutViewModel from the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        // exercise.video names a raw resource, and its id is built into an android.resource URI
        // that every video setup below reuses. exercise must be in the arguments, because this
        // lookup reads it.
        @SuppressLint("DiscouragedApi")
        int resourceId = getContext().getResources().getIdentifier(String.valueOf(exercise.video), "raw", getContext().getPackageName());
        videoUri = "android.resource://" + getContext().getPackageName() + "/" + resourceId;
        settings = new SettingsHelper(getContext(), 15);
        settings.getAppLanguage();
        // Load the voice prompts for the current language, falling back to English
        PlanRepository helper = ((FitnessApplication) getContext().getApplicationContext()).repository;
        ArrayList<String> list = new ArrayList<>();
        String language = ((SettingsHelper) helper.x).getAppLanguage();
        try {
            String code;
            // The first two letters of the language pick the key, so "de-DE" selects "de". A
            // shorter value, or a key the JSON lacks, falls back to "en".
            if (language.length() >= 2) {
                code = language.substring(0, 2);
            } else {
                code = "en";
            }
            JSONObject object = new JSONObject(helper.readAsset("plan/v_en.json"));
            JSONArray jsonArray;
            if (object.has(code)) {
                jsonArray = object.getJSONArray(code);
            } else {
                jsonArray = object.getJSONArray("en");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // A JSON error replaces any partly filled list with five built-in English format
            // strings.
            e.printStackTrace();
            list = new ArrayList<>();
            list.add("Next exercise in %d seconds");
            list.add("Exercise %s");
            list.add("Workout in %d seconds");
            list.add("Begin! %s %d times");
            list.add("Begin! %s in %d seconds ");
        }
        messages = list;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare FrameLayout is the root, so inflateLayout can empty and refill it later.
        // onConfigurationChanged passes getView(), which is this same layout.
        FrameLayout mainView = new FrameLayout(getActivity());
        inflateLayout(inflater, mainView);
        return mainView;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflating replaces every view field, so text, visibility and listeners are set again
        // below from the fields, which survive the change.
        inflateLayout(LayoutInflater.from(getActivity()), (ViewGroup) getView());
        // The switch is checked before its listener is attached. That way restoring the stored
        // value does not run onCheckedChanged, which would write the preference and restart the
        // video.
        autoNextSwitch.setChecked(settings.isAutoNext());
        autoNextSwitch.setOnCheckedChangeListener(this);
        String amountText;
        // Common elements: title, timer and video setup
        if (exercise.unit.contains("s")) {
            // Timed amounts show as minutes and seconds, so 75 gives "01:15". Repetition counts
            // show as "x12".
            amountText = String.format("%02d:%02d", action.amount / 60, action.amount % 60);
        } else {
            amountText = "x" + action.amount;
        }
        String name = exercise.name + " " + amountText;
        titleText.setText(name);
        speedText.setText(settings.getExerciseSpeed() + "x");
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.setOnPreparedListener(new SpeedPreparedListener(this, 0));
        progressBar.setProgress(0);
        countdownText.setVisibility(View.GONE);
        // Timed or repeated exercise
        if (exercise.unit.contains("s")) {
            // For a timed exercise the bar runs in milliseconds, as in startCountdown. No
            // countdown is started here, and the counter shows the seconds left kept in
            // currentSeconds.
            progressBar.setMax(action.amount * 1000);
            timerText.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            counterText.setText(String.format("%02d:%02d", currentSeconds / 60, currentSeconds % 60));
        } else {
            if (settings.isAutoNext()) {
                timerText.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(videoUri));
                videoView.setOnPreparedListener(new SpeedPreparedListener(this, 3));
                progressBar.setMax(action.amount);
                videoView.setOnCompletionListener(new CompletionListener(2, this));
                // Shows the one-based repetition: currentSeconds 2 with amount 10 gives "3/10" and
                // progress 3.
                counterText.setText((currentSeconds + 1) + "/" + action.amount);
                progressBar.setProgress(currentSeconds + 1);
                if(host != null) ((WorkoutActivity)host).announceProgress(currentSeconds + 1);
            }
        }
        // The video plays on unless the workout is paused (paused always holds a Boolean).
        if(!(Boolean) viewModel.paused.getValue()) videoView.start();
        // Disable previous on the first exercise
        if(exerciseIndex == 0) {
            previousButton.setEnabled(false);
            previousButton.setAlpha(0.2f);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("ready_scr_workout", new Bundle());
        autoNextSwitch.setChecked(settings.isAutoNext());
        String amountText;
        if (exercise.unit.contains("s")) {
            amountText = String.format("%02d:%02d", action.amount / 60, action.amount % 60);
        } else {
            amountText = "x" + action.amount;
        }
        String name = exercise.name + " " + amountText;
        titleText.setText(name);
        // totalSeconds starts at the plan's amount and grows only through added time.
        totalSeconds = action.amount;
        speedText.setText(settings.getExerciseSpeed() + "x");
        progressBar.setProgress(0);
        if (exercise.unit.contains("s")) {
            // A timed exercise starts with all its seconds left, and a repeated one starts at
            // repetition index 0.
            currentSeconds = action.amount;
            timerText.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
            // Here currentSeconds equals action.amount, so both parts come from the full length;
            // for example, 90 gives "01:30".
            counterText.setText(String.format("%02d:%02d", action.amount / 60, currentSeconds % 60));
        } else {
            currentSeconds = 0;
            timerText.setVisibility(View.GONE);
            counterText.setText("x" + action.amount);
            // Without auto-next, the start button, which moves to the next action, is left visible
            // for a repeated exercise.
            if(settings.isAutoNext()) {
                startButton.setVisibility(View.GONE);
            } else startButton.setVisibility(View.VISIBLE);
        }
        // Set video
        videoView.setVideoURI(Uri.parse(videoUri));
        videoView.setOnPreparedListener(new SpeedPreparedListener(this, 1));
        videoView.start();

        // elapsedSeconds is reset and countdownText is shown before the CountdownTimer built from
        // the fragment alone starts. It differs from the one startCountdown builds with a length
        // in milliseconds.
        elapsedSeconds = 0;
        countdownText.setVisibility(View.VISIBLE);
        countdownTimer = new CountdownTimer(this);
        countdownTimer.start();

        // Disable previous on the first exercise
        if(exerciseIndex == 0) {
            previousButton.setEnabled(false);
            previousButton.setAlpha(0.2f);
        } else if(exerciseIndex > 0 && exerciseIndex < exerciseCount - 1) {
            // Only a middle exercise reaches this branch. The last one (index exerciseCount - 1)
            // matches neither branch and keeps the buttons as inflated, so with 5 exercises index
            // 4 is left as is.
            previousButton.setEnabled(true);
            previousButton.setAlpha(1f);
            nextButton.setEnabled(true);
            nextButton.setAlpha(1f);
        }

        // Attached only after setChecked, for the same reason as in onConfigurationChanged.
        autoNextSwitch.setOnCheckedChangeListener(this);
    }

    public final void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // removeAllViewsInLayout empties the root without asking for a layout pass. The inflate
        // that follows attaches the new views to this container and returns the container itself.
        container.removeAllViewsInLayout();
        // Inflate the shared content
        View sharedContent = inflater.inflate(R.layout.workout_ready_layout, container);

        videoView = sharedContent.findViewById(R.id.video_view);
        titleText = sharedContent.findViewById(R.id.title_text);
        counterText = sharedContent.findViewById(R.id.timer_text);
        timerText = sharedContent.findViewById(R.id.add_time_button);
        ImageView pauseButton = sharedContent.findViewById(R.id.pause_button);
        previousButton = sharedContent.findViewById(R.id.previous_button);
        nextButton = sharedContent.findViewById(R.id.next_button);
        autoNextSwitch = sharedContent.findViewById(R.id.autoNext_button);
        progressBar = sharedContent.findViewById(R.id.progressBar);
        startButton = sharedContent.findViewById(R.id.button_start);
        contentView = sharedContent.findViewById(R.id.content);
        speedText = sharedContent.findViewById(R.id.speed_text);
        countdownText = sharedContent.findViewById(R.id.countdown_text);

        // Listeners go only on views the inflated layout contains, so a layout without one of
        // these ids still inflates.
        View buttonStart = sharedContent.findViewById(R.id.button_start);
        if(buttonStart != null) buttonStart.setOnClickListener(this);
        View buttonPrevious = sharedContent.findViewById(R.id.previous_button);
        if(buttonPrevious != null) buttonPrevious.setOnClickListener(this);
        View buttonAddTime = sharedContent.findViewById(R.id.add_time_button);
        if(buttonAddTime != null) buttonAddTime.setOnClickListener(this);
        View buttonNext = sharedContent.findViewById(R.id.next_button);
        if(buttonNext != null) buttonNext.setOnClickListener(this);
        View buttonPause = sharedContent.findViewById(R.id.pause_button);
        if(buttonPause != null) buttonPause.setOnClickListener(this);
        View buttonSpeed = sharedContent.findViewById(R.id.speed_text);
        if(buttonSpeed != null) buttonSpeed.setOnClickListener(this);
        View buttonDetail = sharedContent.findViewById(R.id.title_text);
        if(buttonDetail != null) buttonDetail.setOnClickListener(this);
        View buttonSettings = sharedContent.findViewById(R.id.sound_button);
        if(buttonSettings != null) buttonSettings.setOnClickListener(this);
        View buttonRotation = sharedContent.findViewById(R.id.rotation_button);
        if(buttonRotation != null) buttonRotation.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Every tap logs its own analytics event with this empty bundle before it acts.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.button_start:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_done_ready_scr_workout", bundle);
                // Timers are cancelled before leaving, so no countdown or delayed step runs on
                // this fragment after navigation.
                cancelTimers();
                if(host != null) ((WorkoutActivity)host).goToNextAction();
                break;
            case R.id.previous_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_previous_ready_scr_workout", bundle);
                cancelTimers();
                if(host != null) {
                    WorkoutActivity activity = (WorkoutActivity)host;
                    // When activity.settings.D() returns true and interstitialAd is set, the move
                    // is stored as pendingAction 1 and the ad is shown instead of moving now.
                    // Otherwise the previous action opens directly.
                    if(activity.settings.D() && activity.interstitialAd != null) {
                        activity.pendingAction = 1;
                        activity.interstitialAd.show(activity);
                    } else activity.goToPreviousAction();
                }
                break;
            case R.id.add_time_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_add_time_ready_scr_workout", bundle);
                cancelTimers();
                // Adds 15 seconds to both the time left and the total, then restarts from the new
                // time left. For example, 20 of 30 left becomes 35 of 45, and the bar starts at
                // 10000 of 45000, so the 10 seconds already done are kept.
                currentSeconds += 15;
                totalSeconds += 15;
                startCountdown(currentSeconds);
                break;
            case R.id.next_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_next_ready_scr_workout", bundle);
                cancelTimers();
                if(host != null) {
                    WorkoutActivity activity = (WorkoutActivity)host;
                    // The ad also needs currentIndex % defaultCount == 2, which with defaultCount
                    // 3 holds at indices 2, 5 and 8. pendingAction 2 records the forward move.
                    if(activity.settings.D() && activity.interstitialAd != null
                            && activity.currentIndex % activity.defaultCount == 2) {
                        activity.pendingAction = 2;
                        activity.interstitialAd.show(activity);
                    } else activity.goToNextAction();
                }
                break;
            case R.id.sound_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_setting_ready_scr_workout", bundle);
                // Each dialog below is opened only after paused is set to TRUE in the shared view
                // model.
                viewModel.setPaused(Boolean.TRUE);
                ConfirmDialog soundSettingsDialog = new ConfirmDialog();
                soundSettingsDialog.show(getParentFragmentManager(), "sound_settings");
                break;
            case R.id.pause_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_pause_ready_scr_workout", bundle);
                viewModel.setPaused(Boolean.TRUE);
                VideoDialogFragment videoDialogFragment = new VideoDialogFragment();
                Bundle pauseDialogBundle = new Bundle();
                pauseDialogBundle.putParcelable("EXERCISE", exercise);
                pauseDialogBundle.putParcelable("action_object", action);
                // For exerciseIndex 2 of 10, the dialog gets the progress string followed by "
                // 3/10".
                String progressTime = getString(R.string.progress) + " " + (exerciseIndex + 1) + "/" + exerciseCount;
                pauseDialogBundle.putString("progress", progressTime);
                videoDialogFragment.setArguments(pauseDialogBundle);
                videoDialogFragment.show(getParentFragmentManager(), "Pause");
                break;
            case R.id.speed_text:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_speed_ready_scr_workout", bundle);
                viewModel.setPaused(Boolean.TRUE);
                VideoSpeedDialog speedDialog = new VideoSpeedDialog();
                Bundle speedBundle = new Bundle();
                speedBundle.putParcelable("EXERCISE_OBJECT", exercise);
                speedDialog.setArguments(speedBundle);
                speedDialog.show(getParentFragmentManager(), "speed");
                break;
            case R.id.title_text:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_exercise_detail_ready_scr_workout", bundle);
                viewModel.setPaused(Boolean.TRUE);
                ExerciseTabsFragment infoDialogFragment = new ExerciseTabsFragment();
                Bundle demoBundle = new Bundle();
                demoBundle.putParcelable("EXERCISE_OBJECT", exercise);
                infoDialogFragment.setArguments(demoBundle);
                infoDialogFragment.show(getParentFragmentManager(), "demo");
                break;
            case R.id.rotation_button:
                FirebaseAnalytics.getInstance(getContext()).logEvent("click_rotation_ready_scr_workout", bundle);
                // Toggles between landscape and portrait. Any other requested orientation, such as
                // unspecified, switches to landscape.
                if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The new value is written with commit, which stores it synchronously before the analytics
        // call and the video change run.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.v;
        editor.putBoolean("IS_AUTO_NEXT", isChecked);
        editor.commit();
        Bundle bundle = new Bundle();
        bundle.putBoolean("AutoNext", isChecked);
        FirebaseAnalytics.getInstance(getContext()).logEvent("change_auto_next_ready_scr_workout", bundle);
        // A timed exercise restarts the video and the countdown from the seconds left, whether the
        // switch is on or off.
        if (exercise.unit.contains("s")) {
            timerText.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(videoUri));
            videoView.setOnPreparedListener(new SpeedPreparedListener(this, 4));
            videoView.start();
            startCountdown(currentSeconds);
        } else {
            // For a repeated exercise, turning it on hides the add-time and start buttons, makes
            // the bar count repetitions and attaches a CompletionListener. Turning it off shows
            // the start button, clears the bar and removes the completion listener.
            if(isChecked) {
                timerText.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(videoUri));
                videoView.setOnPreparedListener(new SpeedPreparedListener(this, 5));
                progressBar.setMax(action.amount);
                videoView.setOnCompletionListener(new CompletionListener(3, this));
            } else {
                startButton.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                videoView.setVideoURI(Uri.parse(videoUri));
                videoView.setOnPreparedListener(new SpeedPreparedListener(this, 6));
                videoView.setOnCompletionListener(null);
            }
            videoView.start();
        }
    }

    public final void startCountdown(int timeRemaining) {
        // Cancels first, so only one CountdownTimer and one handler are live at a time.
        cancelTimers();
        progressBar.setMax(totalSeconds * 1000);
        // The bar shows time done in milliseconds: a total of 30 with 20 left gives max 30000 and
        // progress 10000.
        progressBar.setProgress((totalSeconds - currentSeconds) * 1000);
        // The timer gets the time left in milliseconds. Callers pass currentSeconds, so the
        // countdown resumes where it stood.
        countdownTimer = new CountdownTimer(this, timeRemaining * 1000);
        countdownTimer.start();
    }

    public final void refreshUi() {
        // Re-applies speed and title, then restarts playback from the current fields, using the
        // same timed and repeated branches as onCheckedChanged.
        speedText.setText(settings.getExerciseSpeed() + "x");
        String amountText;
        if (exercise.unit.contains("s")) {
            amountText = String.format("%02d:%02d",action.amount / 60, action.amount % 60);
        } else {
            amountText = "x" + action.amount;
        }
        String name = exercise.name + " " + amountText;
        titleText.setText(name);
        // INVISIBLE hides the countdown text but keeps its space, unlike the GONE used in
        // onConfigurationChanged.
        countdownText.setVisibility(View.INVISIBLE);
        if (exercise.unit.contains("s")) {
            startButton.setVisibility(View.GONE);
            timerText.setVisibility(View.VISIBLE);
            videoView.setVideoURI(Uri.parse(videoUri));
            videoView.setOnPreparedListener(new SpeedPreparedListener(this, 7));
            videoView.start();
            startCountdown(currentSeconds);
        } else {
            if(settings.isAutoNext()) {
                timerText.setVisibility(View.GONE);
                startButton.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(videoUri));
                videoView.setOnPreparedListener(new SpeedPreparedListener(this, 9));
                progressBar.setMax(action.amount);
                videoView.setOnCompletionListener(new CompletionListener(0, this));
                // Shows and announces the one-based repetition, so index 0 shows "1/" followed by
                // the amount.
                counterText.setText((currentSeconds + 1) + "/" + action.amount);
                progressBar.setProgress(currentSeconds + 1);
                if(host != null) ((WorkoutActivity)host).announceProgress(currentSeconds + 1);
            } else {
                videoView.setVideoURI(Uri.parse(videoUri));
                videoView.setOnPreparedListener(new SpeedPreparedListener(this, 8));
                videoView.setOnCompletionListener(null);
            }
            videoView.start();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing host makes the null checks in onClick and the repetition display skip the
        // activity once detached.
        host = null;
        // The countdowns and the delayed step stop with the fragment.
        cancelTimers();
        // The video view is released only if a layout was inflated.
        if(videoView != null) videoView.release();
    }

    public final void cancelTimers() {
        // Each part is cleared only if present, and its field is set to null, so a second call
        // with nothing pending does nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (handler != null) {
            // Both queued messages with what 0 and the posted handlerCallback are removed before
            // the handler is dropped.
            handler.removeMessages(0);
            handler.removeCallbacks(handlerCallback);
            handler = null;
        }
    }
}
