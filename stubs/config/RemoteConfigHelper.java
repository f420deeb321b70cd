// Stand-in for Firebase Remote Config under the name RemoteConfigHelper (same values as config.RemoteConfig).
package config;

public final class RemoteConfigHelper extends RemoteConfig {
    private RemoteConfigHelper() {
    }
}
