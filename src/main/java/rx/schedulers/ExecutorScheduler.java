/*
 * Runs scheduled tasks on its own thread pool of size one, made with the given thread factory.
 * Each task is wrapped in a ScheduledRunnable that records the executor's future, so disposing the
 * runnable can cancel the submitted work, and an optional parent composite lets a worker dispose
 * all its tasks together. Once dispose has run the executor is shut down and schedule returns an
 * empty disposable without submitting anything.
 */
package rx.schedulers;

import io.reactivex.plugins.RxJavaPlugins;

import core.Task;
import core.Worker;

import disposables.CompositeDisposable;
import disposables.Disposable;

import internal.EmptyDisposable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorScheduler
extends Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ExecutorScheduler(RxThreadFactory threadFactory) {
        boolean trackExecutors = ExecutorRegistry.TRACK_EXECUTORS;
        // One thread, so tasks submitted here run one at a time.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, threadFactory);
        // When tracking is on, the executor is recorded in the shared registry map as both key and
        // value.
        if (ExecutorRegistry.TRACK_EXECUTORS && scheduledExecutorService instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)scheduledExecutorService;
            ExecutorRegistry.EXECUTORS.put(scheduledThreadPoolExecutor, scheduledExecutorService);
        }
        this.executor = scheduledExecutorService;
    }

    @Override
    public final void dispose() {
        // The flag makes repeat calls do nothing; shutdownNow tries to interrupt running tasks and
        // drops queued ones.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public final Disposable schedule(Task task, TimeUnit timeUnit) {
        // After dispose the executor takes no more work, so the task is not even wrapped.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.scheduleActual(task, timeUnit, null);
    }

    public final ScheduledRunnable scheduleActual(Task task, TimeUnit timeUnit, CompositeDisposable parent) {
        ScheduledRunnable sr = new ScheduledRunnable(task, parent);
        // add returns false when the parent is already disposed; the runnable is then returned
        // without being submitted.
        if (parent != null && !parent.add(sr)) {
            return sr;
        }
        ExecutorService executorService = this.executor;
        try {
            // The task is submitted at once as a Callable, and timeUnit plays no part in when it
            // runs; the future goes to the runnable so its dispose can cancel it.
            sr.setFuture(executorService.submit((Callable)sr));
        }
        catch (RejectedExecutionException rejectedExecution) {
            // A rejected task is taken out of its parent and the exception is passed to RxJavaPlugins.onError.
            // The unsubmitted runnable is still returned.
            if (parent != null) {
                parent.remove(sr);
            }
            RxJavaPlugins.onError(rejectedExecution);
        }
        return sr;
    }
}
