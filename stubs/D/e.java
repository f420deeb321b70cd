// Shim: D.e = androidx.core.app.ActivityCompat (static d = requestPermissions).
package D;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class e {
    private e() {
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
