// Stand-in name: workers.WorkerPools = io.reactivex.schedulers.Schedulers (io = io()).
package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class WorkerPools {
    public static final Scheduler io = Schedulers.io();

    private WorkerPools() {
    }
}
