package com.talnotec.hiphop.hiphopworkout.activity.ui.settings;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.talnotec.hiphop.hiphopworkout.R;

/**
 * Settings destination of the drawer: rest time between exercises, ring, the coach's voice,
 * background music, its track and volume, and the Google Fit switch. Turning that switch on asks
 * for the Google Fit authorization for the main screen (request 888); FitnessActivity then sets
 * SYNC_GOOGLE_FIT and the switch from the answer. Values land in the default shared preferences
 * the workout reads.
 */
public class SettingFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.setting_preferences, rootKey);
        findPreference("SYNC_GOOGLE_FIT").setOnPreferenceChangeListener((preference, newValue) -> {
            if (!(Boolean) newValue) {
                return true;
            }
            GoogleSignIn.requestPermissions(requireActivity(), 888);
            return false;
        });
    }
}
