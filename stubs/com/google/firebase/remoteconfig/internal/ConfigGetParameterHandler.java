// Stand-in for Firebase Remote Config ConfigGetParameterHandler: a value comes from the active configs, else the defaults.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Active configs: nothing is fetched here, so this stays empty. */
    public final ConfigCacheClient activeConfigsCache = new ConfigCacheClient();
    /** Default configs. */
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();

    /** The stand-in has no personalization listeners to tell that a value was used. */
    public void callListeners(String key, ConfigContainer container) {
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }

    private String value(String key) {
        ConfigContainer active = activeConfigsCache.getBlocking();
        if (active != null && active.configsJson.has(key)) {
            callListeners(key, active);
            return active.configsJson.optString(key);
        }
        ConfigContainer defaults = defaultConfigsCache.getBlocking();
        if (defaults != null && defaults.configsJson.has(key)) {
            return defaults.configsJson.optString(key);
        }
        return null;
    }

    public boolean getBoolean(String key) {
        // An active value that matches neither pattern ends in false here; Firebase then tries the
        // default value first.
        String value = value(key);
        if (value != null) {
            if (TRUE.matcher(value).matches()) {
                return true;
            }
            if (FALSE.matcher(value).matches()) {
                return false;
            }
        }
        logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }

    public long getLong(String key) {
        // Likewise an active value that is no number gives 0 here, where Firebase falls back to
        // the default.
        String value = value(key);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
            }
        }
        logParameterValueDoesNotExist(key, "Long");
        return 0L;
    }

    public String getString(String key) {
        String value = value(key);
        if (value != null) {
            return value;
        }
        logParameterValueDoesNotExist(key, "String");
        return "";
    }
}
