// Stand-in name: async.DeferredTask = io.reactivex SingleCreate (Single.create(source)).
package async;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

public class DeferredTask extends com.google.android.gms.internal.measurement.g2_2 {
    public DeferredTask(SingleOnSubscribe<?> source) {
        super(Single.create(source));
    }
}
