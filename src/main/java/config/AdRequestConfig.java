package config;

import android.app.Application;

import history.HistoryRepository;

/**
 * The workout history repository under the name WorkoutViewModel uses (R8 gave the merged class
 * this name; its ad-request role is com.google.android.gms.ads.AdRequest.Builder).
 */
public class AdRequestConfig extends HistoryRepository {
    public AdRequestConfig(Application application) {
        super(application);
    }
}
