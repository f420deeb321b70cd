// Stand-in for Firebase Remote Config ConfigGetParameterHandler: a value comes from the active configs (c), else the defaults (d).
package G5;

import android.util.Log;

import java.util.regex.Pattern;

public final class l_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Active configs: nothing is fetched here, so this stays empty. */
    public final e c = new e();
    /** Default configs. */
    public final e d = new e();

    /** callListeners: the stand-in has no personalization listeners to tell that a value was used. */
    public void a(String key, g_2 container) {
    }

    /** logParameterValueDoesNotExist */
    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    private String value(String key) {
        g_2 active = c.c();
        if (active != null && active.b.has(key)) {
            a(key, active);
            return active.b.optString(key);
        }
        g_2 defaults = d.c();
        if (defaults != null && defaults.b.has(key)) {
            return defaults.b.optString(key);
        }
        return null;
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        if (value != null) {
            if (TRUE.matcher(value).matches()) {
                return true;
            }
            if (FALSE.matcher(value).matches()) {
                return false;
            }
        }
        d(key, "Boolean");
        return false;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        d(key, "Long");
        return 0L;
    }

    public String getString(String key) {
        String value = value(key);
        if (value != null) {
            return value;
        }
        d(key, "String");
        return "";
    }
}
