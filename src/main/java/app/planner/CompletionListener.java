/*
 * Reacts to a MediaPlayer finishing a clip. For kinds 0 to 3 the target is a WorkoutReadyFragment,
 * and each completion raises its currentSeconds count. Once that count reaches action.amount, the
 * host WorkoutActivity moves to the next action. Otherwise the counter text, progress bar, spoken
 * count and host progress fraction are updated, and the fragment's video restarts one second later
 * through a StartRunnable. Any other kind treats the target as an AudioAppManager and asks it for
 * the next track; the four fragment branches differ only in the kind handed to StartRunnable.
 */
package app.planner;

import android.media.MediaPlayer;
import android.os.Handler;

import app.data.AudioAppManager;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    // Selects which completion branch runs for the target
    public final int kind;
    /**
     * A WorkoutReadyFragment for kinds 0 to 3 and an AudioAppManager for any other kind; a
     * mismatch makes the cast in onCompletion throw ClassCastException.
     */
    public final Object target;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        switch (this.kind) {
            case 0:
                WorkoutReadyFragment workout= (WorkoutReadyFragment) this.target;
                // currentSeconds counts finished repetitions from 0 and is written back before the
                // check, while every display adds 1, so the screen shows the repetition now
                // starting.
                int i = workout.currentSeconds + 1;
                workout.currentSeconds = i;
                // Example: amount 10 and currentSeconds 8 give 9, which is below 10, so "10/10" is
                // shown; the next completion gives 10 and hands over to goToNextAction without
                // touching the views.
                if (i >= workout.action.amount) {
                    ((WorkoutActivity) workout.host).goToNextAction();
                    return;
                }
                workout.counterText.setText(workout.currentSeconds + 1 + "/" + workout.action.amount);
                workout.progressBar.setProgress(workout.currentSeconds + 1);
                // Only the announcement and the fraction need the host; the fraction is the shown
                // repetition over amount, e.g. 4 of 10 gives 0.4.
                if (workout.host != null) {
                    ((WorkoutActivity) workout.host).announceProgress(workout.currentSeconds + 1);
                    ((WorkoutActivity) workout.host).updateProgress(((float) (workout.currentSeconds + 1)) / ((float) workout.action.amount));
                }
                // A Handler made with no Looper argument binds to the current thread's Looper, so
                // the video restart runs on that thread after a one-second pause between
                // repetitions.
                new Handler().postDelayed(new StartRunnable(workout, 1), 1000L);
                return;
            case 1:
                WorkoutReadyFragment workout3= (WorkoutReadyFragment) this.target;
                int i4 = workout3.currentSeconds + 1;
                workout3.currentSeconds = i4;
                if (i4 >= workout3.action.amount) {
                    ((WorkoutActivity) workout3.host).goToNextAction();
                    return;
                }
                workout3.counterText.setText(workout3.currentSeconds + 1 + "/" + workout3.action.amount);
                workout3.progressBar.setProgress(workout3.currentSeconds + 1);
                if (workout3.host != null) {
                    ((WorkoutActivity) workout3.host).announceProgress(workout3.currentSeconds + 1);
                    ((WorkoutActivity) workout3.host).updateProgress(((float) (workout3.currentSeconds + 1)) / ((float) workout3.action.amount));
                }
                new Handler().postDelayed(new StartRunnable(workout3, 3), 1000L);
                return;
            case 2:
                WorkoutReadyFragment workout4= (WorkoutReadyFragment) this.target;
                int i3 = workout4.currentSeconds + 1;
                workout4.currentSeconds = i3;
                if (i3 >= workout4.action.amount) {
                    ((WorkoutActivity) workout4.host).goToNextAction();
                    return;
                }
                workout4.counterText.setText(workout4.currentSeconds + 1 + "/" + workout4.action.amount);
                workout4.progressBar.setProgress(workout4.currentSeconds + 1);
                if (workout4.host != null) {
                    ((WorkoutActivity) workout4.host).announceProgress(workout4.currentSeconds + 1);
                    ((WorkoutActivity) workout4.host).updateProgress(((float) (workout4.currentSeconds + 1)) / ((float) workout4.action.amount));
                }
                new Handler().postDelayed(new StartRunnable(workout4, 0), 1000L);
                return;
            case 3:
                WorkoutReadyFragment workout2= (WorkoutReadyFragment) this.target;
                int i2 = workout2.currentSeconds + 1;
                workout2.currentSeconds = i2;
                if (i2 >= workout2.action.amount) {
                    ((WorkoutActivity) workout2.host).goToNextAction();
                    return;
                }
                workout2.counterText.setText(workout2.currentSeconds + 1 + "/" + workout2.action.amount);
                workout2.progressBar.setProgress(workout2.currentSeconds + 1);
                if (workout2.host != null) {
                    ((WorkoutActivity) workout2.host).announceProgress(workout2.currentSeconds + 1);
                    ((WorkoutActivity) workout2.host).updateProgress(((float) (workout2.currentSeconds + 1)) / ((float) workout2.action.amount));
                }
                new Handler().postDelayed(new StartRunnable(workout2, 2), 1000L);
                return;
            // Kinds other than 0 to 3 chain audio playback: each finished track triggers playNext
            // on the manager.
            default:
                ((AudioAppManager) this.target).playNext();
        }
    }

    public CompletionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
