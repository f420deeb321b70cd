/*
 * Keeps released TimedTask workers for reuse and drops them once they have sat idle past the
 * keep-alive time. TimedWorker takes tasks from the queue or creates new ones tracked in
 * disposables, and on dispose puts its task back stamped with now plus delayNanos. run, fired by a
 * background executor at that same interval, removes expired tasks from both the queue and the
 * composite. With a null unit there is no delay and no background executor, so nothing is cleared
 * here.
 */
package rx.schedulers;

import disposables.CompositeDisposable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimedQueueDrainer
implements Runnable {
    public final CompositeDisposable disposables;
    public final long delayNanos;
    public final RxThreadFactory threadFactory;
    public final ConcurrentLinkedQueue queue;
    public final ScheduledFuture future;
    public final ScheduledExecutorService executor;

    public TimedQueueDrainer(long keepAliveTime, TimeUnit unit, RxThreadFactory rxThreadFactory) {
        ScheduledFuture scheduleWithFixedDelay;
        ScheduledExecutorService scheduledExecutorService;
        // Keep-alive in nanoseconds, e.g. 60 seconds gives 60,000,000,000; a null unit leaves it
        // 0.
        this.delayNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
        ConcurrentLinkedQueue concurrentLinkedQueue = new ConcurrentLinkedQueue();
        this.queue = concurrentLinkedQueue;
        this.disposables = new CompositeDisposable(0);
        this.threadFactory = rxThreadFactory;
        if (unit != null) {
            // A separate one-thread executor runs the cleanup, first after one interval and then
            // one interval after each run ends.
            scheduledExecutorService = Executors.newScheduledThreadPool(1, SchedulerDefaults.SINGLE_THREAD_FACTORY);
            long initialDelay = this.delayNanos;
            scheduleWithFixedDelay = scheduledExecutorService.scheduleWithFixedDelay(this, initialDelay, initialDelay, TimeUnit.NANOSECONDS);
        } else {
            scheduledExecutorService = null;
            scheduleWithFixedDelay = null;
        }
        this.executor = scheduledExecutorService;
        this.future = scheduleWithFixedDelay;
    }

    // Removes queued tasks whose expiry time has passed, stopping at the first one still alive.
    @Override
    public final void run() {
        ConcurrentLinkedQueue queue = this.queue;
        if (!queue.isEmpty()) {
            long nanoTime = System.nanoTime();
            for (TimedTask timedTask : (ConcurrentLinkedQueue<TimedTask>)queue) {
                // Tasks are queued as they are released, each stamped with its release time plus
                // the same delay, so the queue is roughly in expiry order and the scan stops at
                // the first live one.
                if (timedTask.execTime <= nanoTime) {
                    // remove fails if a TimedWorker polled this task meanwhile; it then stays
                    // tracked because it is in use again.
                    if (queue.remove(timedTask)) {
                        this.disposables.remove(timedTask);
                    }
                    continue;
                }
                return;
            }
        }
    }
}
