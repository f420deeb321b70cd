/*
 * Finishes the DoneActivity when run, whatever the kind, since both switch branches do the same
 * thing.
 */
package app.listener;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.DoneActivity;

import ads.AdCallback;

public final class FinishActivityTask extends AdCallback {
    public final int kind;
    public final DoneActivity activity;
    public FinishActivityTask(DoneActivity activity, int kind) {
        super(7);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
