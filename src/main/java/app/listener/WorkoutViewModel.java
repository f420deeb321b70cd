package app.listener;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.A_2;

import com.google.android.gms.internal.ads.SettingsHelper;

import history.HistoryRepository;

/**
 * Every holder gets its starting value from stored settings at construction. paused always starts
 * as FALSE.
 */
public class WorkoutViewModel extends androidx.lifecycle.a_2 {

    public final A_2 backgroundMusic;
    public final HistoryRepository preferences;
    public final HistoryRepository repository;
    public final A_2 musicOn, volume, lastState, paused;

    public WorkoutViewModel(Application application) {
        super(application);
        preferences = new HistoryRepository(application);
        repository = preferences;

        SettingsHelper settings = SettingsHelper.getInstance(application);

        backgroundMusic = new A_2();
        // These are the same defaults WorkoutStateObserver uses: song_1 when no music is saved,
        // and music on when MUSIC_ON is unset.
        backgroundMusic.j(((SharedPreferences)settings.u).getString("BACK_GROUND_MUSIC", "song_1"));

        volume = new A_2();
        volume.j(settings.getMusicVolume());

        musicOn = new A_2();
        musicOn.j(((SharedPreferences)settings.u).getBoolean("MUSIC_ON", true));

        paused = new A_2();
        paused.j(Boolean.FALSE);

        lastState = new A_2();
        lastState.j(settings.getAppLanguage());
    }

    public final void setPaused(Boolean value) {
        paused.j(value);
    }
}
