// Stand-in name: app.schedulers.SchedulerPool = io.reactivex.schedulers.Schedulers (background = io()).
package app.schedulers;

import io.reactivex.schedulers.Schedulers;

import app.scheduler.TaskScheduler;

public final class SchedulerPool {
    public static final TaskScheduler background = new TaskScheduler(Schedulers.io());

    private SchedulerPool() {
    }
}
