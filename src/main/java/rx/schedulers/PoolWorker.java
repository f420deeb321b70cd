/*
 * Worker that hands each task to a shared NewThreadScheduler and records it in its own tasks
 * composite, so disposing this worker cancels everything it scheduled without shutting down the
 * shared executor.
 */
package rx.schedulers;

import core.Task;
import core.Worker;

import disposables.CompositeDisposable;
import disposables.Disposable;

import internal.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class PoolWorker
extends Worker {
    public final NewThreadScheduler pool;
    public final CompositeDisposable timedTasks;
    public final CompositeDisposable tasks;
    public volatile boolean disposed;

    public PoolWorker(NewThreadScheduler pool) {
        this.pool = pool;
        CompositeDisposable compositeDisposable = new CompositeDisposable(1);
        this.tasks = new CompositeDisposable(0);
        this.timedTasks = new CompositeDisposable(1);
        // timedTasks is the root: disposing it in dispose also disposes both child composites,
        // including tasks, which then accepts no new entries.
        this.timedTasks.add(compositeDisposable);
        this.timedTasks.add(this.tasks);
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.timedTasks.dispose();
        }
    }

    @Override
    public final Disposable schedule(Task task, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.pool.scheduleActual(task, timeUnit, this.tasks);
    }
}
