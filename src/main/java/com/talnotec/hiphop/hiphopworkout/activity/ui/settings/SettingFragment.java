package com.talnotec.hiphop.hiphopworkout.activity.ui.settings;

import android.os.Bundle;

import com.talnotec.hiphop.hiphopworkout.R;

import v0.r_2;

/**
 * Settings destination of the drawer: rest time between exercises, ring, background music and its
 * track, and the Google Fit switch (SYNC_GOOGLE_FIT, also set by FitnessActivity after the Fit
 * authorization result). Values land in the default shared preferences the workout reads.
 */
public class SettingFragment extends r_2 {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.setting_preferences, rootKey);
    }
}
