package com.talnotec.hiphop.hiphopworkout.fragment;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The 3-2-1 countdown shown before an exercise starts: 3800 ms gives the whole seconds 3, 2 and 1
 * (0 is not shown); at the end the exercise itself is set up.
 */
public final class WorkoutCountDownTimer extends CountDownTimer {
    public final ReadyFragment fragment;

    public WorkoutCountDownTimer(ReadyFragment fragment) {
        super(3800L, 10L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int seconds = (int) (millisUntilFinished / 1000);
        if (seconds != fragment.elapsedTicks && seconds > 0) {
            fragment.elapsedTicks = seconds;
            fragment.mCountDownText.setText(String.valueOf(seconds));
        }
    }

    @Override
    public void onFinish() {
        fragment.mCountDownText.setVisibility(View.INVISIBLE);
        fragment.setupExercise();
    }
}
