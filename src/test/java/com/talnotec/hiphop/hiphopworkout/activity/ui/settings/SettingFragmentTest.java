/*
 * Drives the settings screen through the real main activity: openSettings builds FitnessActivity,
 * navigates through the drawer and pulls the current SettingFragment out of the NavHostFragment,
 * and both tests then act on its preferences. Stored values are read back through a
 * SharedPreferences object the test takes from SettingsHelper, so each check covers the whole path
 * from a clicked preference to the stored value. The Google Fit test runs the authorization round
 * trip by building the sign-in activity from the requested intent and feeding its result back to
 * the main activity.
 */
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
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** The main screen, with the drawer's Settings open. */
    public static SettingFragment openSettings() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Idle after setup so the drawer and navigation host finish their posted work before the
        // menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        // Navigation commits its fragment transaction on the main looper, so without this idle the
        // settings fragment would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the current destination,
        // which here is the settings screen.
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Drawer -> Settings; a switch flipped there is what the workout reads; every choice offered is usable. */
    @Test
    public void settingsFromDrawerFeedTheWorkout() {
        SettingFragment settings = openSettings();
        FitnessActivity activity = (FitnessActivity) settings.requireActivity();
        SharedPreferences workout = (SharedPreferences) new SettingsHelper(activity, 15).u;

        SwitchPreference ring = settings.findPreference("RING_ON");
        // RING_ON starts checked, so one click must store false; reading it back with a default of
        // true makes the check fail if nothing was written.
        assertTrue(ring.isChecked());
        ring.performClick();
        assertFalse(workout.getBoolean("RING_ON", true));
        SwitchPreference music = settings.findPreference("MUSIC_ON");
        music.performClick();
        assertFalse(workout.getBoolean("MUSIC_ON", true));
        // Once MUSIC_ON is off, the BACK_GROUND_MUSIC list is disabled, so the track choice
        // depends on music being on.
        assertFalse(settings.findPreference("BACK_GROUND_MUSIC").isEnabled());
        assertTrue(settings.findPreference("SYNC_GOOGLE_FIT") instanceof SwitchPreference);

        // The workout parses REST_TIME as seconds and plays BACK_GROUND_MUSIC as a raw resource.
        ListPreference rest = settings.findPreference("REST_TIME");
        assertEquals("20", rest.getValue());
        // Every offered rest value must parse as a positive integer, because the workout reads it
        // as a number of seconds.
        for (CharSequence value : rest.getEntryValues()) {
            assertTrue(Integer.parseInt(value.toString()) > 0);
        }
        ListPreference track = settings.findPreference("BACK_GROUND_MUSIC");
        assertEquals("song_1", track.getValue());
        // getIdentifier returns 0 when no raw resource has that name, so each offered track value
        // must name a bundled file.
        for (CharSequence value : track.getEntryValues()) {
            assertNotEquals(value.toString(), 0,
                    activity.getResources().getIdentifier(value.toString(), "raw", activity.getPackageName()));
        }
        // setValue persists the choice under the same key that the workout side reads.
        track.setValue("song_3");
        assertEquals("song_3", workout.getString("BACK_GROUND_MUSIC", "song_1"));
    }

    /** Google Fit on: the authorization is asked for the main screen (888), whose answer sets the flag and the switch. */
    @Test
    public void googleFitSwitchIsSetByTheAuthorization() {
        SettingFragment settings = openSettings();
        FitnessActivity activity = (FitnessActivity) settings.requireActivity();
        SwitchPreference fit = settings.findPreference("SYNC_GOOGLE_FIT");
        fit.performClick();
        // The switch stays off after the click and is turned on only by the authorization answer.
        assertFalse(fit.isChecked());
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The request is started from the activity rather than the fragment, so the result must be
        // delivered to the activity.
        assertEquals(888, asked.requestCode);
        // Building the sign-in activity from the requested intent produces the result code and
        // data that are handed back below.
        SignInHubActivity signIn = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).setup().get();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        // Idle so that the toast and the switch update posted after the result get to run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Connected to Google Fit successfully!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = (SharedPreferences) new SettingsHelper(activity, 15).u;
        assertTrue(prefs.getBoolean("SYNC_GOOGLE_FIT", false));
        assertTrue(fit.isChecked());
        // Turning the switch off clears the flag directly, with no new authorization.
        fit.performClick();
        assertFalse(prefs.getBoolean("SYNC_GOOGLE_FIT", true));
    }
}
