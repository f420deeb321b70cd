// Stand-in name: disposables.SequentialDisposable = io.reactivex.internal.disposables.SequentialDisposable
// (final in RxJava): holds one Disposable that can be replaced.
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
