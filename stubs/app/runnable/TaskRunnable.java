// Stand-in: app.runnable.TaskRunnable (kind 8) = io.reactivex MaybeSubscribeOn.SubscribeTask (package-private in RxJava):
// subscribes the parent observer to the source on the scheduler's thread.
package app.runnable;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;

public class TaskRunnable implements Runnable {
    public final MaybeObserver<Object> parent;
    /**
     * run never reads kind; RxJava's SubscribeTask has no such field.
     */
    public final int kind;
    public final MaybeSource<Object> source;

    public TaskRunnable(MaybeObserver<Object> parent, int kind, MaybeSource<Object> source) {
        this.parent = parent;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(parent);
    }
}
