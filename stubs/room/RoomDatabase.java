// Stand-in name: room.RoomDatabase = androidx.room.RoomDatabase; field invalidationTracker is
// getInvalidationTracker(), seen through Tracker so its live data carries the LiveQuery type.
package room;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Callable;

import F0.w_2;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    public final Tracker invalidationTracker;

    public RoomDatabase() {
        invalidationTracker = new Tracker(getInvalidationTracker());
    }

    /** InvalidationTracker; R8 name a = createLiveData. */
    public static final class Tracker {
        public final InvalidationTracker tracker;

        public Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public <T> w_2<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return new w_2<>(tracker.createLiveData(tableNames, inTransaction, computeFunction));
        }

        public <T> w_2<T> a(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return createLiveData(tableNames, inTransaction, computeFunction);
        }
    }
}
