// Stand-in name: completable.ObserveOnCompletable = io.reactivex CompletableObserveOn.
package completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

public class ObserveOnCompletable extends Completable {
    public final Completable source;
    public final Scheduler scheduler;

    public ObserveOnCompletable(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.observeOn(scheduler).subscribe(observer);
    }
}
