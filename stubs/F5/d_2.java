// Shim: F5.d_2 = FirebaseRemoteConfig (e() getInstance, c(key) getBoolean, h its parameter handler).
package F5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class d_2 extends FirebaseRemoteConfig {
    private static d_2 instance;

    private d_2() {
    }

    public static synchronized d_2 e() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public boolean c(String key) {
        return getBoolean(key);
    }
}
