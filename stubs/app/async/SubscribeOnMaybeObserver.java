// Stand-in: app.async.SubscribeOnMaybeObserver = io.reactivex MaybeSubscribeOn.SubscribeOnMaybeObserver (package-private
// in RxJava); task holds the scheduled subscription.
package app.async;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public class SubscribeOnMaybeObserver extends AtomicReference<Disposable> implements MaybeObserver<Object>, Disposable {
    public final SequentialDisposable task = new SequentialDisposable();
    public final MaybeObserver<Object> downstream;

    public SubscribeOnMaybeObserver(MaybeObserver<Object> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        task.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
