/*
 * One Runnable class stands in for three scheduled jobs, and kind picks both the job and the type
 * the host is cast to. Kinds 4 and 23 repost themselves on their owner's handler, so they repeat
 * until removed; kind 4 also stops once its activity is closing. Kind 10 runs once.
 */
package app.tasks;

import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;

import app.data.AudioAppManager;
import app.planner.CountdownTimer;
import app.planner.WorkoutReadyFragment;

/**
 * Runnable for several owners, picked by kind: 4 the workout clock of WorkoutActivity (every
 * second), 10 the start of the exercise after the ready countdown, 23 the speech queue of
 * AudioAppManager (one entry per run).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object host;

    public DelayedTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                WorkoutActivity activity = (WorkoutActivity) host;
                // Stops the repeating clock once the activity is closing, so no post outlives it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Whole seconds since the screen opened, e.g. 754 s shows "12:34".
                long seconds = (System.currentTimeMillis() - activity.startTime) / 1000;
                TextView clock = activity.findViewById(2131362885);
                if (clock != null) {
                    // Minutes are not wrapped into hours, so 3,700 s shows "61:40".
                    clock.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                }
                activity.handler.postDelayed(this, 1000L);
                break;
            }
            case 10: {
                // The 3-2-1 countdown is over: refreshUi hides it and starts the timer or the
                // repetition counting.
                WorkoutReadyFragment fragment = (WorkoutReadyFragment) ((CountdownTimer) host).owner;
                fragment.refreshUi();
                break;
            }
            case 23:
            default: {
                AudioAppManager manager = (AudioAppManager) host;
                manager.playNext();
                // onDestroy removes this task from the handler, which ends the polling.
                manager.handler.postDelayed(this, 300L);
                break;
            }
        }
    }
}
