// Stand-in name: app.mainthread.MainThreadSchedulers = io.reactivex.android.schedulers.AndroidSchedulers.
package app.mainthread;

import mainthread.HandlerScheduler;

public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static HandlerScheduler mainThread() {
        return mainthread.MainThreadSchedulers.mainThread();
    }
}
