// Stand-in name: app.async.ObserveOnSource = io.reactivex MaybeObserveOn.
package app.async;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Scheduler;

public class ObserveOnSource extends Maybe<Object> {
    public final Maybe<Object> source;
    public final Scheduler scheduler;

    public ObserveOnSource(Maybe<Object> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        source.observeOn(scheduler).subscribe(observer);
    }
}
