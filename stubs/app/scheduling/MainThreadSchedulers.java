// Stand-in name: app.scheduling.MainThreadSchedulers = io.reactivex.android.schedulers.AndroidSchedulers.
package app.scheduling;

import mainthread.HandlerScheduler;

public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static HandlerScheduler mainThread() {
        return mainthread.MainThreadSchedulers.mainThread();
    }
}
