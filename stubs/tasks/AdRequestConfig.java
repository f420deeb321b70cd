// Stand-in name: tasks.AdRequestConfig (kind 3) = the SingleOnSubscribe of Room's RxRoom.createSingle.
package tasks;

import java.util.concurrent.Callable;

public class AdRequestConfig extends app.config.AdRequestConfig {
    public AdRequestConfig(int kind, Callable<?> callable) {
        super(kind, callable);
    }
}
