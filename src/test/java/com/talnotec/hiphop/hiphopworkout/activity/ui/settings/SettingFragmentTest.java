package com.talnotec.hiphop.hiphopworkout.activity.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;
import com.google.android.gms.internal.ads.fc;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** J45: drawer -> Settings; a switch flipped there is what the workout reads; every choice offered is usable. */
    @Test
    public void settingsFromDrawerFeedTheWorkout() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        SharedPreferences workout = (SharedPreferences) new fc(activity, 15).u;

        SwitchPreference ring = settings.findPreference("RING_ON");
        assertTrue(ring.isChecked());
        ring.performClick();
        assertFalse(workout.getBoolean("RING_ON", true));
        SwitchPreference music = settings.findPreference("MUSIC_ON");
        music.performClick();
        assertFalse(workout.getBoolean("MUSIC_ON", true));
        assertFalse(settings.findPreference("BACK_GROUND_MUSIC").isEnabled());
        assertTrue(settings.findPreference("SYNC_GOOGLE_FIT") instanceof SwitchPreference);

        // The workout parses REST_TIME as seconds and plays BACK_GROUND_MUSIC as a raw resource.
        ListPreference rest = settings.findPreference("REST_TIME");
        assertEquals("20", rest.getValue());
        for (CharSequence value : rest.getEntryValues()) {
            assertTrue(Integer.parseInt(value.toString()) > 0);
        }
        ListPreference track = settings.findPreference("BACK_GROUND_MUSIC");
        assertEquals("song_1", track.getValue());
        for (CharSequence value : track.getEntryValues()) {
            assertNotEquals(value.toString(), 0,
                    activity.getResources().getIdentifier(value.toString(), "raw", activity.getPackageName()));
        }
        track.setValue("song_3");
        assertEquals("song_3", workout.getString("BACK_GROUND_MUSIC", "song_1"));
    }
}
