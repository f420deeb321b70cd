// Shim: support.ActivityHelper = the support ActionBar as SelectExerciseActivity keeps it (same wrapper as P1.o_2).
package support;

import androidx.appcompat.app.ActionBar;

public class ActivityHelper extends P1.o_2 {
    public ActivityHelper(ActionBar actionBar) {
        super(actionBar);
    }
}
