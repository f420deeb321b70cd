// Stand-in: room.SingleQuerySource = the SingleOnSubscribe of Room's RxRoom.createSingle(callable) (room-rxjava2 is
// not served): emits the query result, or an error when the query found nothing.
package room;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class SingleQuerySource implements SingleOnSubscribe<Object> {
    public final Callable<?> callable;

    public SingleQuerySource(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) throws Exception {
        Object result = callable.call();
        // Null fails with NoSuchElementException; Room reports an empty result with
        // EmptyResultSetException.
        if (result == null) {
            emitter.tryOnError(new NoSuchElementException("Query returned empty result set"));
        } else {
            emitter.onSuccess(result);
        }
    }
}
