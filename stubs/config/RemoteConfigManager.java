// Stand-in for Firebase Remote Config under the name RemoteConfigManager (same values as config.RemoteConfig).
package config;

public final class RemoteConfigManager extends RemoteConfig {
    private RemoteConfigManager() {
    }
}
