// Shim: W0.j_2 = androidx.work.impl.WorkManagerImpl (static l = getInstance, c = enqueue).
package W0;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;

import V0.o_2;

public final class j_2 {
    public final WorkManager workManager;

    private j_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static j_2 l(Context context) {
        return new j_2(WorkManager.getInstance(context));
    }

    public Operation c(o_2 request) {
        return workManager.enqueue(request.request);
    }
}
