/*
 * Worker that borrows one TimedTask from the drainer's idle queue, or creates one, and runs all
 * its tasks on that task's single thread. Its own tasks composite lets dispose cancel everything
 * it scheduled, after which the borrowed task goes back to the queue stamped with its expiry time
 * for another worker to reuse. The atomic flag makes sure the task is returned only once.
 */
package rx.schedulers;

import core.Task;
import core.Worker;

import disposables.CompositeDisposable;
import disposables.Disposable;

import internal.EmptyDisposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedWorker
extends Worker {
    public final AtomicBoolean disposed;
    public final TimedQueueDrainer drainer;
    public final CompositeDisposable tasks;
    public final TimedTask task;

    public TimedWorker(TimedQueueDrainer timedQueueDrainer) {
        this.drainer = timedQueueDrainer;
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        this.disposed = atomicBoolean;
        CompositeDisposable compositeDisposable = new CompositeDisposable(0);
        this.tasks = compositeDisposable;
        TimedTask timedTask;
        // When the drainer has been disposed, a shared default task is used and no new one is
        // created or tracked.
        if (!timedQueueDrainer.disposables.disposed) {
            // Reuse a queued task if there is one, else create a new one and track it.
            do {
                if (timedQueueDrainer.queue.isEmpty()) {
                    timedTask = new TimedTask(timedQueueDrainer.threadFactory);
                    timedQueueDrainer.disposables.add(timedTask);
                    break;
                }
                timedTask = (TimedTask)timedQueueDrainer.queue.poll();
            } while (timedTask == null);
        } else {
            timedTask = SchedulerDefaults.EMPTY_TASK;
        }
        this.task = timedTask;
    }

    @Override
    public final void dispose() {
        if (this.disposed.compareAndSet(false, true)) {
            this.tasks.dispose();
            TimedQueueDrainer timedQueueDrainer = this.drainer;
            // Expiry is release time plus keep-alive, e.g. released at 5,000 ns with a 60 s
            // keep-alive it expires at 60,000,005,000 ns.
            long execTime = System.nanoTime() + timedQueueDrainer.delayNanos;
            TimedTask task = this.task;
            task.execTime = execTime;
            timedQueueDrainer.queue.offer(task);
        }
    }

    @Override
    public final Disposable schedule(Task task, TimeUnit timeUnit) {
        // tasks is disposed right after the flag is set in dispose, so this turns away work once
        // the worker is released.
        if (this.tasks.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.task.scheduleActual(task, timeUnit, this.tasks);
    }
}
