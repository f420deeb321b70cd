// Stand-in name: app.room.LiveQuery = androidx.lifecycle.LiveData of a Room query; mirrors the
// Room live data it is built on while it has observers.
package app.room;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveQuery<T> extends LiveData<T> {
    private final LiveData<T> source;
    private final Observer<T> forward = this::setValue;

    public LiveQuery(LiveData<T> source) {
        this.source = source;
    }

    @Override
    protected void onActive() {
        source.observeForever(forward);
    }

    @Override
    protected void onInactive() {
        source.removeObserver(forward);
    }
}
