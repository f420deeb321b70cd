// Stand-in name: subscription.Disposable = io.reactivex.disposables.Disposable.
package subscription;

public interface Disposable extends io.reactivex.disposables.Disposable {
}
