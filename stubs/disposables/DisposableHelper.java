// Stand-in name: disposables.DisposableHelper = io.reactivex.internal.disposables.DisposableHelper.
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

public final class DisposableHelper {

    private DisposableHelper() {
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        return io.reactivex.internal.disposables.DisposableHelper.setOnce(field, d);
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        return io.reactivex.internal.disposables.DisposableHelper.replace(field, d);
    }
}
