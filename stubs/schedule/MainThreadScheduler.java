// Stand-in name: schedule.MainThreadScheduler = io.reactivex.android.schedulers.AndroidSchedulers (get = mainThread).
package schedule;

import mainthread.HandlerScheduler;

public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static HandlerScheduler get() {
        return mainthread.MainThreadSchedulers.mainThread();
    }
}
