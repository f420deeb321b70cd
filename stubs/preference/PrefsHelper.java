// Shim: preference.PrefsHelper = PreferenceManager.getDefaultSharedPreferences (same helper as prefs.PrefsHelper).
package preference;

public class PrefsHelper extends prefs.PrefsHelper {
    protected PrefsHelper() {
    }
}
