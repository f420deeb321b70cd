// Stand-in name: room.LiveQuery = androidx.lifecycle.LiveData of a Room query.
package room;

import androidx.lifecycle.LiveData;

public class LiveQuery<T> extends app.room.LiveQuery<T> {
    public LiveQuery(LiveData<T> source) {
        super(source);
    }
}
