// Stand-in name: app.disposal.DisposableUtil = io.reactivex.internal.disposables.DisposableHelper
// (notifySubscribe = setOnce).
package app.disposal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableUtil {

    private DisposableUtil() {
    }

    public static boolean notifySubscribe(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.setOnce(field, d);
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        return DisposableHelper.replace(field, d);
    }
}
