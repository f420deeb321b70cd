// Shim: V0.o_2 = androidx.work.OneTimeWorkRequest (holds the real request).
package V0;

import androidx.work.OneTimeWorkRequest;

public final class o_2 {
    public final OneTimeWorkRequest request;

    public o_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
