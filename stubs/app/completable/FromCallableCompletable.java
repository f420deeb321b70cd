// Stand-in name: app.completable.FromCallableCompletable = io.reactivex CompletableFromCallable.
package app.completable;

import java.util.concurrent.Callable;

public class FromCallableCompletable extends app.tasks.CallableTask {
    public FromCallableCompletable(Callable<?> callable) {
        super(callable);
    }
}
