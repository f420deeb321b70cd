/*
 * View model for the workout screen whose LiveData start from saved settings: the
 * BACK_GROUND_MUSIC track (default song_1), the music volume, the MUSIC_ON flag (default true) and
 * the app language in lastState. paused starts false. Settings are read once, at construction.
 */
package app.listener;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.SettingsHelper;

import history.HistoryRepository;

public class WorkoutViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MutableLiveData backgroundMusic;
    public final HistoryRepository preferences;
    public final HistoryRepository repository;
    public final MutableLiveData musicOn, volume, lastState, paused;

    public WorkoutViewModel(Application application) {
        super(application);
        preferences = new HistoryRepository(application);
        // Both fields point to the same HistoryRepository.
        repository = preferences;

        SettingsHelper settings = SettingsHelper.getInstance(application);

        backgroundMusic = new MutableLiveData();
        backgroundMusic.setValue(((SharedPreferences)settings.u).getString("BACK_GROUND_MUSIC", "song_1"));

        volume = new MutableLiveData();
        volume.setValue(settings.getMusicVolume());

        musicOn = new MutableLiveData();
        musicOn.setValue(((SharedPreferences)settings.u).getBoolean("MUSIC_ON", true));

        paused = new MutableLiveData();
        paused.setValue(Boolean.FALSE);

        lastState = new MutableLiveData();
        lastState.setValue(settings.getAppLanguage());
    }

    /**
     * Uses setValue, so it must run on the main thread, and active observers are notified before
     * it returns.
     */
    public final void setPaused(Boolean value) {
        paused.setValue(value);
    }
}
