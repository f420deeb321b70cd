// Stand-in name: scheduler.Scheduler = io.reactivex.Scheduler.
package scheduler;

public class Scheduler extends app.scheduler.TaskScheduler {
    public Scheduler(io.reactivex.Scheduler scheduler) {
        super(scheduler);
    }
}
