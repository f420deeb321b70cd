// Stand-in name: app.scheduling.TaskScheduler = io.reactivex.Scheduler.
package app.scheduling;

import io.reactivex.Scheduler;

public class TaskScheduler extends app.scheduler.TaskScheduler {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
