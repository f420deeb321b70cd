// Stand-in name: completable.ActionCompletable = io.reactivex CompletableFromCallable.
package completable;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public class ActionCompletable extends Completable {
    public final Callable<?> callable;

    public ActionCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(callable).subscribe(observer);
    }
}
