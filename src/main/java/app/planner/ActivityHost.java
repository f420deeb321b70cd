/*
 * Lets the rest screen hand control back to its host.
 */
package app.planner;

/** Host of the rest screen (WorkoutFragment): WorkoutActivity. */
public interface ActivityHost {
    void showReadyScreen();

    void goToPreviousAction();
}
