// Stand-in: completable.SubscribeOnObserver = io.reactivex CompletableSubscribeOn.SubscribeOnObserver (package-private in RxJava):
// run() subscribes the source on the scheduler's thread; task holds that scheduled run.
package completable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public final SequentialDisposable task = new SequentialDisposable();
    public final CompletableSource source;

    public SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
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
