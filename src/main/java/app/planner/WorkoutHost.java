/*
 * Lets the exercise screen move its host forward or back by one exercise.
 */
package app.planner;

/** Host of the exercise screen (WorkoutReadyFragment) and its timers: WorkoutActivity. */
public interface WorkoutHost {
    void goToNextAction();

    void goToPreviousAction();
}
