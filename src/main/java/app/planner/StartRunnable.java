/*
 * Restarts the fragment's videoView when run, after the delay CompletionListener posts; every
 * kind, including the default, makes the same start() call, so kind has no effect on the result.
 */
package app.planner;

public final class StartRunnable implements Runnable {
    public final WorkoutReadyFragment fragment;
    public final int kind;

    public StartRunnable(WorkoutReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.videoView.start();
                return;
            case 1:
                this.fragment.videoView.start();
                return;
            case 2:
                this.fragment.videoView.start();
                return;
            default:
                this.fragment.videoView.start();
        }
    }
}
