// Stand-in name: app.config.AdRequestConfig (kind 3) = the SingleOnSubscribe of Room's
// RxRoom.createSingle(callable): emits the query result, or an error when the query found nothing.
package app.config;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class AdRequestConfig implements SingleOnSubscribe<Object> {
    public final int kind;
    public final Callable<?> callable;

    public AdRequestConfig(int kind, Callable<?> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        Object result = callable.call();
        if (result == null) {
            emitter.tryOnError(new NoSuchElementException("Query returned empty result set"));
        } else {
            emitter.onSuccess(result);
        }
    }
}
