// Stand-in name: app.disposal.SequentialHolder = io.reactivex.internal.disposables.SequentialDisposable.
package app.disposal;

public class SequentialHolder extends disposables.SequentialDisposable {
}
