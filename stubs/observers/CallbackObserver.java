// Stand-in name: observers.CallbackObserver = io.reactivex ConsumerSingleObserver(onSuccess, onError).
package observers;

import io.reactivex.functions.Consumer;

public class CallbackObserver extends app.observer.ConsumerObserver {
    public CallbackObserver(Consumer onSuccess, Consumer onError) {
        super(onSuccess, onError);
    }
}
