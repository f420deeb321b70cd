// Stand-in name: app.background.BackgroundSchedulers = io.reactivex.schedulers.Schedulers (io = io()).
package app.background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final Scheduler io = Schedulers.io();

    private BackgroundSchedulers() {
    }
}
