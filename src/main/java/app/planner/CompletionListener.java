package app.planner;

import android.media.MediaPlayer;
import android.os.Handler;

import app.data.AudioAppManager;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

/**
 * Kinds 0 to 3 count repetitions for a WorkoutReadyFragment target. Any other kind advances an
 * AudioAppManager. target must match the kind, or the cast throws ClassCastException.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    // Selects which completion branch runs for the target
    public final int kind;
    public final Object target;

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        // Each completion counts one finished repetition. counter is zero-based, while the text
        // and progress bar are one-based.
        switch (this.kind) {
            case 0:
                WorkoutReadyFragment workout= (WorkoutReadyFragment) this.target;
                int i = workout.counter + 1;
                workout.counter = i;
                // Once counter reaches workout.count the action is complete, so no replay is
                // scheduled.
                if (i >= workout.workout.count) {
                    ((WorkoutActivity) workout.host).goToNextAction();
                    return;
                }
                // Example: count 10 and counter just became 1 give text "2/10", progress 2 and
                // host progress 0.2.
                workout.timerText.setText(workout.counter + 1 + "/" + workout.workout.count);
                workout.progressBar.setProgress(workout.counter + 1);
                if (workout.host != null) {
                    ((WorkoutActivity) workout.host).announceProgress(workout.counter + 1);
                    ((WorkoutActivity) workout.host).updateProgress(((float) (workout.counter + 1)) / ((float) workout.workout.count));
                }
                // Replays the same player after one second. The StartRunnable kind differs per
                // case, but every kind only calls player.start.
                new Handler().postDelayed(new StartRunnable(workout, 1), 1000L);
                return;
            case 1:
                WorkoutReadyFragment workout3= (WorkoutReadyFragment) this.target;
                int i4 = workout3.counter + 1;
                workout3.counter = i4;
                if (i4 >= workout3.workout.count) {
                    ((WorkoutActivity) workout3.host).goToNextAction();
                    return;
                }
                workout3.timerText.setText(workout3.counter + 1 + "/" + workout3.workout.count);
                workout3.progressBar.setProgress(workout3.counter + 1);
                if (workout3.host != null) {
                    ((WorkoutActivity) workout3.host).announceProgress(workout3.counter + 1);
                    ((WorkoutActivity) workout3.host).updateProgress(((float) (workout3.counter + 1)) / ((float) workout3.workout.count));
                }
                new Handler().postDelayed(new StartRunnable(workout3, 3), 1000L);
                return;
            case 2:
                WorkoutReadyFragment workout4= (WorkoutReadyFragment) this.target;
                int i3 = workout4.counter + 1;
                workout4.counter = i3;
                if (i3 >= workout4.workout.count) {
                    ((WorkoutActivity) workout4.host).goToNextAction();
                    return;
                }
                workout4.timerText.setText(workout4.counter + 1 + "/" + workout4.workout.count);
                workout4.progressBar.setProgress(workout4.counter + 1);
                if (workout4.host != null) {
                    ((WorkoutActivity) workout4.host).announceProgress(workout4.counter + 1);
                    ((WorkoutActivity) workout4.host).updateProgress(((float) (workout4.counter + 1)) / ((float) workout4.workout.count));
                }
                new Handler().postDelayed(new StartRunnable(workout4, 0), 1000L);
                return;
            case 3:
                WorkoutReadyFragment workout2= (WorkoutReadyFragment) this.target;
                int i2 = workout2.counter + 1;
                workout2.counter = i2;
                if (i2 >= workout2.workout.count) {
                    ((WorkoutActivity) workout2.host).goToNextAction();
                    return;
                }
                workout2.timerText.setText(workout2.counter + 1 + "/" + workout2.workout.count);
                workout2.progressBar.setProgress(workout2.counter + 1);
                if (workout2.host != null) {
                    ((WorkoutActivity) workout2.host).announceProgress(workout2.counter + 1);
                    ((WorkoutActivity) workout2.host).updateProgress(((float) (workout2.counter + 1)) / ((float) workout2.workout.count));
                }
                new Handler().postDelayed(new StartRunnable(workout2, 2), 1000L);
                return;
            default:
                ((AudioAppManager) this.target).playNext();
        }
    }

    /**
     * Arguments are kind first, then target, the reverse of SpeedPreparedListener and
     * StartRunnable.
     */
    public CompletionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
