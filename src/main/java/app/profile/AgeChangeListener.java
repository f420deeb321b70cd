/*
 * Saves the age chosen on a NumberPicker. Each value change is written as a decimal string under
 * the USER_AGE key and committed at once, and oldVal is ignored.
 */
package app.profile;

import android.content.SharedPreferences;
import android.widget.NumberPicker;

import com.google.android.gms.internal.ads.SettingsHelper;

public final class AgeChangeListener implements NumberPicker.OnValueChangeListener {
    public final SettingsHelper prefs;

    public AgeChangeListener(SettingsHelper prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor)this.prefs.v;
        // The int is stored as text, so 27 is saved as "27" and anything reading it back has to
        // parse it.
        editor.putString("USER_AGE", String.valueOf(newVal));
        editor.commit();
    }
}
