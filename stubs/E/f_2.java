// Shim: E.f_2 = androidx.core.content.ContextCompat (static a = checkSelfPermission).
package E;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class f_2 {
    private f_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
