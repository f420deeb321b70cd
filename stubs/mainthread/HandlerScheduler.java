// Stand-in name: mainthread.HandlerScheduler = RxAndroid's HandlerScheduler (the main-thread scheduler).
package mainthread;

import io.reactivex.Scheduler;

public class HandlerScheduler extends schedule.TaskScheduler {
    public HandlerScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
