// Shim: F0.w_2 = androidx.room.RoomTrackingLiveData (what InvalidationTracker.createLiveData returns).
package F0;

import androidx.lifecycle.LiveData;

public class w_2<T> extends room.LiveQuery<T> {
    public w_2(LiveData<T> source) {
        super(source);
    }
}
