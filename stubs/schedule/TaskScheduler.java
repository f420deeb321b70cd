// Stand-in name: schedule.TaskScheduler = io.reactivex.Scheduler.
package schedule;

import io.reactivex.Scheduler;

public class TaskScheduler extends app.scheduling.TaskScheduler {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
