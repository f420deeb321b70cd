/*
 * Reads and writes the app's settings in the default SharedPreferences, with a cached
 * application-wide instance from getInstance. Getters apply the defaults written here when a key
 * is missing. Several convert stored metric values into the chosen display unit: height is stored
 * in centimetres and weight in kilograms. Setters write through one Editor created in the
 * constructor and commit each change at once.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

/**
 * The app's settings helper over the default SharedPreferences (kind 15): u is the
 * SharedPreferences and v its Editor. The same class also serves as the view binding of the
 * preview content layout (u = its CheckBox, v = its RecyclerView), so both fields are Object and
 * every caller casts them. D() and s() gate every ad request.
 */
public final class SettingsHelper {

    /**
     * The cached instance. It is replaced when getInstance sees a different application context,
     * which is tracked in instanceContext.
     */
    public static SettingsHelper instance;
    private static Context instanceContext;

    public final Object u;
    public final Object v;

    public SettingsHelper(Context context, int kind) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.u = preferences;
        // One Editor is kept for the object's life and reused by every setter.
        this.v = preferences.edit();
    }

    public SettingsHelper(CheckBox checkBox, RecyclerView recyclerView) {
        this.u = checkBox;
        this.v = recyclerView;
    }

    /** The shared instance for the application of context. */
    public static synchronized SettingsHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Keyed by the application context, so all activities of one app share one instance
        // whichever context they pass.
        if (instance == null || instanceContext != application) {
            instance = new SettingsHelper(application, 15);
            instanceContext = application;
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) u;
    }

    private SharedPreferences.Editor editor() {
        return (SharedPreferences.Editor) v;
    }

    /** Weight shown in kilograms (true) or pounds. */
    public boolean isWeightInKg() {
        return prefs().getBoolean("WEIGHT_UNIT_KG", true);
    }

    /**
     * Reads PREMIUM_MEMBER, false when unset; s() negates it.
     */
    public boolean B() {
        return prefs().getBoolean("PREMIUM_MEMBER", false);
    }

    /** Whether shopping item key (groupId * 100 + position) is checked. */
    public boolean isShoppingItemChecked(int key) {
        // Keys stay distinct only while position is below 100. For example, group 3, position 7
        // gives 307.
        return prefs().getBoolean("SHOPPING_OK_" + key, false);
    }

    /**
     * Reads IS_SHOW_ADS, true when unset; shouldShowAds returns the same value.
     */
    public boolean D() {
        return prefs().getBoolean("IS_SHOW_ADS", true);
    }

    /** Voice guidance on. */
    public boolean isVoiceOn() {
        return prefs().getBoolean("VOICE_ON", true);
    }

    /** Height in centimetres. */
    public void setHeight(float height) {
        // commit writes to storage before returning.
        editor().putFloat("CURRENT_HEIGHT", height).commit();
    }

    /** Stores the number of days done in a plan. */
    public void setPlanProgress(int planId, int days) {
        editor().putInt("PLAN_PROGRESS_" + planId, days).commit();
    }

    /** Height unit: 0 cm, 1 ft, 2 in. */
    public int getHeightUnit() {
        return prefs().getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor().putInt("HEIGHT_UNIT", unit).commit();
    }

    public void setWeightInKg(boolean kg) {
        editor().putBoolean("WEIGHT_UNIT_KG", kg).commit();
    }

    /** Height in the chosen height unit. */
    public float getHeightInUnit() {
        float height = prefs().getFloat("CURRENT_HEIGHT", 175.0f);
        switch (getHeightUnit()) {
            case 1:
                // Uses 30.48 cm per foot and 2.54 cm per inch, so the default 175 cm reads as
                // about 5.74 ft or 68.9 in.
                return height / 30.48f;
            case 2:
                return height / 2.54f;
            default:
                return height;
        }
    }

    /** Weight in the chosen weight unit. */
    public float getWeightInUnit() {
        // Uses 2.20462 pounds per kilogram, so the default 65 kg reads as about 143.3 lb.
        return isWeightInKg() ? getWeightKg() : getWeightKg() * 2.20462f;
    }

    /** Weight in kilograms. */
    public float getWeightKg() {
        return prefs().getFloat("CURRENT_WEIGHT", 65.0f);
    }

    /** Two-letter language of the voice: the chosen app language, else the device language. */
    public String getVoiceLanguage() {
        String language = getAppLanguage();
        // Takes the first two letters, so en_US gives en. An empty or one-letter setting uses the
        // device language instead.
        if (language.length() >= 2) {
            return language.substring(0, 2);
        }
        return Locale.getDefault().getLanguage();
    }

    /** Music volume, 0 to 1, from the settings' 0-100 slider. */
    public float getMusicVolume() {
        // Stored as 0 to 100; the default 50 gives 0.5.
        return prefs().getInt("MUSIC_VOLUME", 50) / 100f;
    }

    /** Ads may be requested: not for premium members. */
    public boolean s() {
        return !B();
    }

    /** Days done in a plan. */
    public int getPlanProgress(int planId) {
        return prefs().getInt("PLAN_PROGRESS_" + planId, 0);
    }

    /** Exercise video speed. */
    public float getExerciseSpeed() {
        return prefs().getFloat("EXERCISE_SPEED", 1.0f);
    }

    /** The chosen app language code ("en_US"), empty when none is chosen. */
    public String getAppLanguage() {
        return prefs().getString("ST_LANGUAGE", "");
    }

    /** Daily calorie goal. */
    public int getCalorieGoal() {
        return prefs().getInt("TARGET_CALORIES", 1850);
    }

    /** Weight unit label. */
    public String getWeightUnitLabel() {
        return isWeightInKg() ? "Kg" : "Lb";
    }

    public boolean isAutoNext() {
        return prefs().getBoolean("IS_AUTO_NEXT", false);
    }

    public boolean shouldShowAds() {
        return D();
    }
}
