/*
 * Builds size NewThreadScheduler instances up front, each owning one thread made by the shared
 * factory, so size 4 means four separate executors; index is a counter beside them.
 */
package rx.schedulers;

public final class RoundRobinPool {
    public final NewThreadScheduler[] workers;
    public final int size;
    public long index;

    public RoundRobinPool(int size, RxThreadFactory threadFactory) {
        this.size = size;
        this.workers = new NewThreadScheduler[size];
        for (int i = 0; i < size; ++i) {
            NewThreadScheduler[] workerArray = this.workers;
            NewThreadScheduler[] targetArray = workerArray;
            int slot = i;
            NewThreadScheduler worker = new NewThreadScheduler(threadFactory);
            targetArray[slot] = worker;
        }
    }
}
