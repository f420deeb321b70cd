/*
 * Wraps one PayloadHandler call so it can run as a Runnable: run passes the stored Payload to
 * action.handle. Both switch branches make that same call, so mode does not change the result.
 */
package app.workout.task;

import handler.PayloadHandler;

import payload.Payload;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final PayloadHandler action;
    public final Payload item;

    public ActionRunnable(PayloadHandler action, Payload item, int mode) {
        this.mode = mode;
        this.action = action;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                action.handle(item);
                break;
            default:
                action.handle(item);
        }
    }
}
