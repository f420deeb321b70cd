// Stand-in for z1_2.j(), a static switch R8 left in the measurement package; what it checked cannot be inferred, so it adds no condition of its own.
package com.google.android.gms.internal.measurement;

public final class z1_2 {
    private z1_2() {
    }

    /**
     * The remaining checks at each call site (ad settings, remote flags, app_version_code) decide.
     */
    public static boolean j() {
        return true;
    }
}
