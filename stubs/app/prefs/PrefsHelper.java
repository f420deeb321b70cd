// Shim: app.prefs.PrefsHelper = PreferenceManager.getDefaultSharedPreferences (same helper as prefs.PrefsHelper).
package app.prefs;

public class PrefsHelper extends prefs.PrefsHelper {
    protected PrefsHelper() {
    }
}
