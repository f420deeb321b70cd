/*
 * Holds the future of a submitted task in its atomic reference so the task can be cancelled from
 * any thread, whether dispose comes before or after the future is known. Two shared FutureTask
 * objects serve as markers for the finished and cancelled states. setFuture and dispose race
 * through compare-and-set on the same reference, and whichever loses sees the marker the other
 * left.
 */
package rx.schedulers;

import disposables.Disposable;

import functions.Functions;

import util.EmptyRunnable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable
extends AtomicReference
implements Disposable {
    public static final FutureTask FINISHED;
    public static final FutureTask CANCELLED;
    private static final long serialVersionUID = 1811839108042568751L;
    public final Runnable task;
    public Thread runner;

    static {
        EmptyRunnable emptyRunnable;
        // The markers are compared only by identity.
        FINISHED = new FutureTask<>(emptyRunnable = Functions.EMPTY_RUNNABLE, null);
        CANCELLED = new FutureTask<>(emptyRunnable, null);
    }

    public FutureDisposable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        Future future = (Future)this.get();
        // Only the call that swaps in CANCELLED cancels, so a second dispose or one after
        // completion does nothing; a null future means setFuture has not run yet and will find the
        // marker.
        if (future != FINISHED && future != CANCELLED && this.compareAndSet(future, CANCELLED) && future != null) {
            // A task disposing itself on its own thread is not interrupted.
            boolean interrupt = this.runner != Thread.currentThread();
            future.cancel(interrupt);
        }
    }

    public final void setFuture(Future future) {
        Future current;
        // Retries after a lost race; once FINISHED is set the incoming future is dropped.
        while ((current = (Future)this.get()) != FINISHED) {
            if (current == CANCELLED) {
                boolean interrupt = this.runner != Thread.currentThread();
                future.cancel(interrupt);
                return;
            }
            if (!this.compareAndSet(current, future)) continue;
            return;
        }
    }
}
