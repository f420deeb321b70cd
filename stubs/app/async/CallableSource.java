// Stand-in name: app.async.CallableSource = io.reactivex MaybeFromCallable.
package app.async;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

public class CallableSource extends Maybe<Object> {
    public final Callable<?> callable;

    public CallableSource(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        Maybe.fromCallable(callable).subscribe(observer);
    }
}
