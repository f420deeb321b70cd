// Stand-in for a static switch in the measurement package, checked before the remote-config update
// dialog and the setup screen's ads; what it checked cannot be inferred, so it adds no condition of its own.
package com.google.android.gms.internal.measurement;

public final class RemoteFeatureGate {
    private RemoteFeatureGate() {
    }

    /**
     * The remaining checks at each call site (ad settings, remote flags, app_version_code) decide.
     */
    public static boolean isOpen() {
        return true;
    }
}
