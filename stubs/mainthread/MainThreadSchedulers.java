// Stand-in name: mainthread.MainThreadSchedulers = io.reactivex.android.schedulers.AndroidSchedulers.
package mainthread;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    private static final HandlerScheduler MAIN_THREAD = new HandlerScheduler(AndroidSchedulers.mainThread());

    private MainThreadSchedulers() {
    }

    public static HandlerScheduler mainThread() {
        return MAIN_THREAD;
    }
}
