/*
 * Runs the three countdowns listed in the class comment on top of Android's CountDownTimer, with
 * the mode fixed by the constructor used. Each onTick compares the whole seconds left with a
 * second stored on the owning fragment (currentSeconds, elapsedSeconds or remainingSeconds) and
 * updates text, voice and host only when it changes, keeping that work to once per second even
 * with the 10 ms ticks of modes 0 and 1. onFinish hands control on: mode 0 tells the host to go to
 * the next action, mode 1 speaks the start message and schedules a DelayedTask, and mode 2 resets
 * the bar and shows the ready screen.
 */
package app.planner;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import androidx.fragment.app.Fragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import app.tasks.DelayedTask;

/**
 * The constructor picks one of three countdowns. Mode 0 times an exercise of the given milliseconds, mode 1 is a
 * fixed countdown showing 3, 2, 1, and mode 2 counts down a WorkoutFragment.
 */
public final class CountdownTimer extends CountDownTimer {
    /**
     * A WorkoutReadyFragment in modes 0 and 1 and a WorkoutFragment in mode 2; the constructors
     * keep this pairing, which the casts in onTick and onFinish rely on.
     */
    public final Fragment owner;
    public final int mode;

    public CountdownTimer(WorkoutReadyFragment fragment, long durationMillis) {
        // A 10 ms interval lets onTick move the millisecond progress bar smoothly.
        super(durationMillis, 10L);
        this.mode = 0;
        this.owner = fragment;
    }

    public CountdownTimer(WorkoutReadyFragment fragment) {
        // 3800 ms gives whole seconds left of 3, 2, 1 and 0 across the ticks; onTick shows only
        // the values above 0.
        super(3800L, 10L);
        this.mode = 1;
        this.owner = fragment;
    }

    public CountdownTimer(WorkoutFragment fragment, long durationMillis) {
        // One-second ticks. remainingSeconds still changes only when the whole seconds left change.
        super(durationMillis, 1000L);
        this.mode = 2;
        this.owner = fragment;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                WorkoutReadyFragment workout2=(WorkoutReadyFragment) this.owner;
                // In mode 0 currentSeconds holds seconds left, so finishing sets it to 0 to match
                // "00:00".
                workout2.currentSeconds = 0;
                workout2.counterText.setText("00:00");
                // The bar's units are milliseconds, matching onTick, so totalSeconds * 1000 fills
                // it.
                workout2.progressBar.setProgress(workout2.totalSeconds * 1000);
                WorkoutHost workoutHost = workout2.host;
                if (workoutHost == null) {
                    return;
                }
                ((WorkoutActivity) workoutHost).goToNextAction();
                return;
            case 1:
                WorkoutReadyFragment workout= (WorkoutReadyFragment) this.owner;
                workout.countdownText.setVisibility(View.INVISIBLE);
                // A unit containing "s" picks messages entry 4 and any other unit entry 3; each is
                // used as a format string with the exercise name and action amount.
                String startMessage = workout.exercise.unit.contains("s") ? workout.messages.get(4) : workout.messages.get(3);
                // The host announces the start, e.g. "Begin! Step Touch in 30 seconds", when its
                // voice is on.
                if (workout.host != null){
                    WorkoutActivity activity = (WorkoutActivity) workout.host;
                    if (activity.settings.isVoiceOn()) {
                        activity.speechHelper.speak(String.format(startMessage, workout.exercise.name, Integer.valueOf(workout.action.amount)));
                    }
                }
                // Handler and DelayedTask are stored on the fragment, so code holding the fragment
                // can reach the task that runs 2500 ms after the countdown ends.
                workout.handler = new Handler();
                workout.handlerCallback = new DelayedTask(10, this);
                workout.handler.postDelayed(workout.handlerCallback, 2500L);
                return;
            default:
                WorkoutFragment counter = (WorkoutFragment) this.owner;
                counter.binding.progress.setProgress(0);
                ActivityHost activityHost = counter.listener;
                if (activityHost == null) {
                    return;
                }
                ((WorkoutActivity) activityHost).showReadyScreen();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                WorkoutReadyFragment workout2=(WorkoutReadyFragment) this.owner;
                int shownSeconds = workout2.currentSeconds;
                // The cast to int comes before the division, so millisUntilFinished must stay
                // below Integer.MAX_VALUE, about 24.8 days.
                int secondsLeft = ((int) millisUntilFinished) / 1000;
                if (shownSeconds != secondsLeft) {
                    workout2.currentSeconds = secondsLeft;
                    // Example: totalSeconds 90 and 65400 ms left give counter 65, text "01:05", fraction
                    // 25/90 ≈ 0.28 and bar 24600. With totalSeconds 0, float division gives NaN
                    // instead of throwing.
                    float fraction = ((float) (workout2.totalSeconds - workout2.currentSeconds)) / ((float) workout2.totalSeconds);
                    // % 3600 drops whole hours, so 3725 seconds left shows "02:05".
                    workout2.counterText.setText(String.format("%02d:%02d", Integer.valueOf((workout2.currentSeconds % 3600) / 60), Integer.valueOf(workout2.currentSeconds % 60)));
                    WorkoutHost workoutHost = workout2.host;
                    if (workoutHost != null) {
                        ((WorkoutActivity) workoutHost).updateProgress(fraction);
                        ((WorkoutActivity) workout2.host).announceProgress(workout2.currentSeconds);
                    }
                }
                // Outside the seconds check, this runs on every tick and sets the bar to the
                // milliseconds elapsed.
                workout2.progressBar.setProgress((int) ((workout2.totalSeconds * 1000) - millisUntilFinished));
                return;
            case 1:
                WorkoutReadyFragment workout= (WorkoutReadyFragment) this.owner;
                // The assignment inside the condition stores the new second even when it is 0, but
                // the digit and voice run only for values above 0; elapsedSeconds holds seconds
                // left.
                if (workout.elapsedSeconds != ((int) (millisUntilFinished / 1000)) && (workout.elapsedSeconds = ((int) millisUntilFinished) / 1000)> 0) {
                    try {
                        workout.countdownText.setText(workout.elapsedSeconds + "");
                        // The digit drops from -200 to +100 pixels in 450 ms; FadeOutListener then
                        // runs the 250 ms fade from full to zero alpha.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
                        translateAnimation.setDuration(450);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(250);
                        translateAnimation.setAnimationListener(new FadeOutListener(this, alphaAnimation));
                        // Clearing first cancels the previous digit's drop or fade before the new
                        // drop starts.
                        workout.countdownText.clearAnimation();
                        workout.countdownText.startAnimation(translateAnimation);
                        if (workout.host != null) {
                            ((WorkoutActivity) workout.host).announceProgress(workout.elapsedSeconds);
                        }
                    } catch (Exception e) {
                        // Exceptions are printed and swallowed so the timer keeps ticking.
                        e.printStackTrace();
                    }
                }
                break;
            default:
                WorkoutFragment counter = (WorkoutFragment) this.owner;
                int shownRemaining = counter.remainingSeconds;
                int remainingNow = (int) (millisUntilFinished / 1000);
                if (shownRemaining != remainingNow) {
                    counter.remainingSeconds = remainingNow;
                    // Unlike mode 0, this bar is set in whole seconds left.
                    counter.binding.progress.setProgress(counter.remainingSeconds);
                    ActivityHost host=counter.listener;
                    if(host!=null){
                        int timeLeft=counter.remainingSeconds;
                        WorkoutActivity activity=(WorkoutActivity) host;
                        // isRunning is set to false on each changed second whenever a host is
                        // attached.
                        activity.isRunning=false;
                        // Speaks only 3, 2 and 1, and only while settings.isVoiceOn returns
                        // true.
                        if(activity.settings.isVoiceOn() && timeLeft>0 && timeLeft<4){
                            activity.speechHelper.speak(timeLeft+"");
                        }
                    }

                }
        }
    }
}
