// Stand-in name: async.ScheduledTask = io.reactivex Single operators merged by R8: kind 0
// (single, completable) = completable.andThen(single); kind 1 (single, scheduler) = single.observeOn(scheduler).
package async;

import com.google.android.gms.internal.measurement.g2_2;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class ScheduledTask extends g2_2 {
    public ScheduledTask(Object source, Object other, int kind) {
        super(build(source, other, kind));
    }

    private static Single<Object> build(Object source, Object other, int kind) {
        Single<Object> single = ((g2_2) source).single;
        if (kind == 0) {
            return ((Completable) other).andThen(single);
        }
        return single.observeOn((Scheduler) other);
    }
}
