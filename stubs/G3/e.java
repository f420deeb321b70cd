// Shim: G3.e = androidx.work.OneTimeWorkRequest.Builder (field w = workSpec, o = build).
package G3;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

import V0.o_2;

public final class e {
    public final Class<? extends ListenableWorker> workerClass;
    public final Object w = new e1.g_2();

    public e(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
    }

    public o_2 o() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        V0.g_2 input = ((e1.g_2) w).e_2;
        if (input != null) {
            builder.setInputData(input.data);
        }
        return new o_2(builder.build());
    }
}
