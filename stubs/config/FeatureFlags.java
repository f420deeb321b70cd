// Stand-in for Firebase Remote Config under the name FeatureFlags (same values as config.RemoteConfig).
package config;

public final class FeatureFlags extends RemoteConfig {
    private FeatureFlags() {
    }
}
