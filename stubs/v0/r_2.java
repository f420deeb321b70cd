// Shim: v0.r_2 = PreferenceFragmentCompat (R8 name p0 = findPreference).
package v0;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public abstract class r_2 extends PreferenceFragmentCompat {
    public final <T extends Preference> T p0(CharSequence key) {
        return findPreference(key);
    }
}
