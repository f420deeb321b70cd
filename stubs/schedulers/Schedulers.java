// Stand-in name: schedulers.Schedulers = io.reactivex.schedulers.Schedulers (BACKGROUND = io()).
package schedulers;

public final class Schedulers {
    public static final scheduler.Scheduler BACKGROUND = new scheduler.Scheduler(io.reactivex.schedulers.Schedulers.io());

    private Schedulers() {
    }
}
