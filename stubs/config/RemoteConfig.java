// Stand-in for Firebase Remote Config under the name the screens use (getInstance, getBoolean, isEnabled = getBoolean).
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig extends FirebaseRemoteConfig {
    private static RemoteConfig instance;

    protected RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }
}
