// Stand-in name: app.observer.ConsumerObserver = io.reactivex ConsumerSingleObserver(onSuccess, onError).
package app.observer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class ConsumerObserver implements SingleObserver<Object>, Disposable {
    public final ConsumerSingleObserver<Object> observer;

    public ConsumerObserver(Consumer onSuccess, Consumer onError) {
        this.observer = new ConsumerSingleObserver<Object>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(Object value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
