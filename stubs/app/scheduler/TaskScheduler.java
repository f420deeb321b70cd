// Stand-in name: app.scheduler.TaskScheduler = io.reactivex.Scheduler; runs its work on the wrapped
// real scheduler.
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class TaskScheduler extends Scheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        return scheduler.scheduleDirect(run);
    }
}
