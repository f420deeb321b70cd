/*
 * An ExecutorScheduler with its own one-thread executor, adding nothing.
 */
package rx.schedulers;

public final class NewThreadScheduler
extends ExecutorScheduler {
    public NewThreadScheduler(RxThreadFactory threadFactory) {
        super(threadFactory);
    }
}
