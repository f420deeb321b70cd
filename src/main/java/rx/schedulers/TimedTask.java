/*
 * An ExecutorScheduler plus execTime, the nanoTime after which it expires while idle.
 */
package rx.schedulers;

public final class TimedTask
extends ExecutorScheduler {
    public long execTime;

    public TimedTask(RxThreadFactory rxThreadFactory) {
        super(rxThreadFactory);
        this.execTime = 0L;
    }
}
