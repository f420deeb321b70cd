/*
 * Checks that starting the application enqueues one unique WorkManager job named
 * "ReminderSetWorker" and that the job reaches SUCCEEDED. The job's WorkInfo is polled up to 100
 * times at 20 ms, with the main looper idled between polls, before the final state is asserted.
 */
package com.talnotec.hiphop.hiphopworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FitnessApplicationTest {

    /** A process start enqueues the re-arming of the reminders' alarms (ReminderSetWorker), and it runs. */
    @Test
    public void startEnqueuesReminderReArming() throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // get blocks on the returned future. A unique name allows a single entry, which the size
        // check confirms.
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("ReminderSetWorker").get();
        assertEquals(1, work.size());
        for (int tries = 0; tries < 100 && !work.get(0).getState().isFinished(); tries++) {
            shadowOf(Looper.getMainLooper()).idle(); // the worker is started on the main thread
            Thread.sleep(20);
            // WorkInfo is a snapshot, so it is fetched again on every round.
            work = workManager.getWorkInfosForUniqueWork("ReminderSetWorker").get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
    }
}
