/*
 * Robolectric tests of the workout's audio, from Settings to playback. They check spoken cues and
 * their order, background music and its volume, the switches that silence both, a missing track,
 * the folder chosen for recorded cues, and a recorded file used in place of speech. Each test
 * starts a workout through the preview screen with the shared prepare, startFromPreview and idle
 * helpers.
 */
package app.data;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.settings.SettingFragmentTest.openSettings;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.idle;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.prepare;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.startFromPreview;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import android.speech.tts.TextToSpeech;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.settings.SettingFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioAppManagerTest {

    private FitnessApplication app;

    @Before
    public void setUp() {
        app = prepare();
    }

    @Test
    public void coachSpeaksCuesAndPlaysMusic() {
        WorkoutActivity w = startFromPreview(app);
        // The speech engine reports ready (Robolectric's engine never calls back by itself).
        shadowOf(w.speechHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(3);
        // "first one", the amount, "side" (unit "s") and the name, then 3-2-1 at the end of the get-ready rest.
        assertEquals(Arrays.asList(app.getString(R.string.first_one), "30", app.getString(R.string.side), "Step Touch"),
                shadowOf(w.speechHelper.tts).getSpokenTextList());
        // After more idling, the four spoken items that follow the announcement are the 3-2-1
        // countdown and the get-ready cue.
        idle(12);
        assertEquals(Arrays.asList("3", "2", "1", app.getString(R.string.get_ready)),
                shadowOf(w.speechHelper.tts).getSpokenTextList().subList(4, 8));
        // The exercise's own 3-2-1 ends with the start announced.
        idle(8);
        assertTrue(shadowOf(w.speechHelper.tts).getSpokenTextList().contains("Begin! Step Touch in 30 seconds "));
        // The music plays the first track, at a volume that is the setting divided by 100, as the
        // volume test below shows with 80 becoming 0.8.
        assertEquals(R.raw.song_1, shadowOf(w.musicPlayer).getSourceResId());
        assertTrue(w.musicPlayer.isPlaying());
        assertEquals(0.5f, shadowOf(w.musicPlayer).getLeftVolume(), 0f);
    }

    /** Music and the coach's voice switched off in Settings: the workout stays silent. */
    @Test
    public void musicAndVoiceOff() {
        SettingFragment settings = openSettings();
        // Each click flips a switch that starts on, as the first test shows, so music and voice
        // end up off.
        settings.findPreference("MUSIC_ON").performClick();
        settings.findPreference("VOICE_ON").performClick();
        WorkoutActivity w = startFromPreview(app);
        shadowOf(w.speechHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(20);
        assertTrue(shadowOf(w.speechHelper.tts).getSpokenTextList().isEmpty());
        // When music is off the player may never be created, so both a null player and a stopped
        // one pass.
        assertFalse(w.musicPlayer != null && w.musicPlayer.isPlaying());
    }

    @Test
    public void musicVolumeSetInSettingsIsThePlayersVolume() {
        ((SeekBarPreference) openSettings().findPreference("MUSIC_VOLUME")).setValue(80);
        WorkoutActivity w = startFromPreview(app);
        idle(16);
        assertTrue(w.musicPlayer.isPlaying());
        // Both channels get the setting scaled to the range 0 to 1, so 80 becomes 0.8.
        assertEquals(0.8f, shadowOf(w.musicPlayer).getLeftVolume(), 0f);
        assertEquals(0.8f, shadowOf(w.musicPlayer).getRightVolume(), 0f);
    }

    /** A saved track with no raw resource behind it plays nothing, and the workout runs on. */
    @Test
    public void unknownTrackLeavesNoPlayer() {
        // Saves a track name that has no matching raw resource.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("BACK_GROUND_MUSIC", "song_9").commit();
        WorkoutActivity w = startFromPreview(app);
        assertNull(w.musicPlayer);
        // Switching music on later still creates no player.
        w.viewModel.musicOn.setValue(true);
        assertNull(w.musicPlayer);
    }

    /** Chinese keeps its country in the recordings' folder; other languages keep two letters. */
    @Test
    public void audioFolderOfTheLocale() {
        AudioAppManager manager = new AudioAppManager();
        // The path is "audio", then the language folder, then female or male according to the male
        // flag.
        manager.locale = Locale.SIMPLIFIED_CHINESE;
        assertEquals("audio/zh_CN/female", manager.getAudioPath());
        manager.locale = Locale.GERMANY;
        manager.male = true;
        assertEquals("audio/de/male", manager.getAudioPath());
    }

    @Test
    public void recordedCueIsPlayedInsteadOfSpeech() throws Exception {
        // The file name is the MD5 hex of the cue's text, and an empty file is enough because the
        // test only checks which source is chosen.
        File recording = new File(app.getFilesDir(), "audio/en/female/" + com.bumptech.glide.TextHash.md5Hex(app.getString(R.string.first_one)) + ".mp3");
        recording.getParentFile().mkdirs();
        recording.createNewFile();
        WorkoutActivity w = startFromPreview(app);
        shadowOf(w.speechHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(1);
        // The first cue plays from the recording through the helper's MediaPlayer, and the speech
        // engine says nothing.
        assertEquals(DataSource.toDataSource(recording.getAbsolutePath()), shadowOf(w.speechHelper.mediaPlayer).getDataSource());
        assertTrue(w.speechHelper.mediaPlayer.isPlaying());
        assertTrue(shadowOf(w.speechHelper.tts).getSpokenTextList().isEmpty());
    }
}
