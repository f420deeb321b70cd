// Stand-in name: app.disposable.DisposableHandle = io.reactivex.disposables.Disposable.
package app.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableHandle extends subscription.Disposable {

    static DisposableHandle of(Disposable disposable) {
        return disposable instanceof DisposableHandle ? (DisposableHandle) disposable : new DisposableHandle() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
