// Shim: compat.ElevationSupport = androidx.core.view.ViewCompat (static getElevation / setElevation).
package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ElevationSupport {
    private ElevationSupport() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
