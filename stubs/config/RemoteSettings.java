// Stand-in for Firebase Remote Config under the name RemoteSettings (same values as config.RemoteConfig).
package config;

public final class RemoteSettings extends RemoteConfig {
    private RemoteSettings() {
    }
}
