// Stand-in name: app.observers.CallbackObserver = io.reactivex ConsumerSingleObserver(onSuccess, onError).
package app.observers;

import io.reactivex.functions.Consumer;

public class CallbackObserver extends app.observer.ConsumerObserver {
    public CallbackObserver(Consumer onSuccess, Consumer onError) {
        super(onSuccess, onError);
    }
}
