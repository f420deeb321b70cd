// Stand-in name: app.tasks.CallableTask = io.reactivex CompletableFromCallable.
package app.tasks;

import java.util.concurrent.Callable;

public class CallableTask extends completable.ActionCompletable {
    public CallableTask(Callable<?> callable) {
        super(callable);
    }
}
