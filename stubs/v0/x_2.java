// Shim: v0.x_2 = androidx.preference.PreferenceManager (static a = getDefaultSharedPreferences).
package v0;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class x_2 {
    private x_2() {
    }

    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
