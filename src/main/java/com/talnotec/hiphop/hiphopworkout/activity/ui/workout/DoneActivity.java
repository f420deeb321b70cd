/*
 * Shows the summary after a workout day. onCreate builds the layout by hand, fills time, calories
 * and exercise count from the PLAN, PLAN_OBJECT and HISTORY extras, and prepares analyticsParams,
 * which back and home later log as program_user_rate. It also reads stored settings to set the
 * Google Fit switch, play the done sound once and maybe show the rating dialog, and it preloads
 * the ads whose interstitial back and home may show. onActivityResult completes the Google Fit
 * authorization that the switch starts. Back, home and that callback all rely on the preferences
 * and binding created in onCreate.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import observer.FavoriteObserver;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdCallback;
import ads.AdManager;

import binding.ActivityDoneBinding;

import app.ui.callback.ActivityClickListener;
import app.dialogs.RatingDialog;
import app.listener.FinishActivityTask;
import app.planner.Refreshable;
import app.report.AdController;

import model.HistoryItem;
import model.WorkoutDay;
import model.WorkoutPlan;


import com.google.android.gms.ads.AdRequest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.admodule.AppOpenManager;

import java.util.Locale;

import androidx.preference.PreferenceManager;

/**
 * Results screen shown after a workout day. It fills the stats from the intent extras, plays a
 * sound, may prompt for a rating, and gates each ad on the SettingsHelper checks plus a remote flag.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity implements Refreshable {

    public static final int DEFAULT_VALUE = 0;

    // Built in onCreate from the views required of the inflated layout; the other methods reach
    // the views through it.
    public ActivityDoneBinding binding;
    // Set together with planObject and program only when the intent carries all of PLAN,
    // PLAN_OBJECT and HISTORY; otherwise all three stay null.
    public HistoryItem history;

    public WorkoutDay planObject;
    public WorkoutPlan program;

    public SettingsHelper preferences;

    // Always a Bundle after onCreate, empty when the extras are missing, so the program_user_rate
    // event in back and home is never given a null parameter bundle.
    public Bundle analyticsParams;

    // Created only when MUSIC_ON allows it; it stays null when music is off and is released in
    // onDestroy.
    public MediaPlayer mediaPlayer;

    // Looks up a view of the inflated layout and fails like a generated view binding when it is missing.
    private static View requireView(View root, int id) {
        View found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed on unchanged; otherwise it is overwritten with the base
        // context's current configuration and only the caller's uiMode is kept.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A stored language of two or more characters is used, cut to its first two, e.g.
        // "en_US" becomes "en". Any shorter value, including empty, falls back to the device
        // language.
        SharedPreferences sharedPreference = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreference.getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() >= 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 999 decides the SYNC_GOOGLE_FIT preference. Any result other than RESULT_OK,
        // including cancel, turns sync off. The switch is set to match what was committed.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.v;
                editor.putBoolean("SYNC_GOOGLE_FIT", true);
                // The commit comes before setChecked, so if setChecked fires the switch listener,
                // the listener already finds the flag stored and does not ask for permission
                // again.
                editor.commit();
                binding.googleFitSwitch.setChecked(true);
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.v;
                editor.putBoolean("SYNC_GOOGLE_FIT", false);
                editor.commit();
                binding.googleFitSwitch.setChecked(false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The event is logged before the exit path is chosen, so it is sent whether or not an
        // interstitial is shown.
        FirebaseAnalytics.getInstance(this).logEvent("program_user_rate", analyticsParams);

        // When the first SettingsHelper check and inter_result pass, the default back handling is
        // skipped and the FinishActivityTask handed to AdManager takes its place.
        if (preferences.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_result")) {
            AdManager.getInstance().showInterstitial(this, new FinishActivityTask(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every required view is looked up before the binding is built, so a layout missing any of
        // them fails here with the resource name in the NullPointerException.
        View view = getLayoutInflater().inflate(2131558433, null, false);
        AdView adBanner = (AdView) requireView(view, 2131361879);
        // these views are only checked for presence
        requireView(view, 2131361909);
        Button doneButton = (Button) requireView(view, 2131361967);
        requireView(view, 2131362213);
        FrameLayout nativeAdFrame = (FrameLayout) requireView(view, 2131362268);
        requireView(view, 2131362270);
        Switch googleFitSwitch = (Switch) requireView(view, 2131362654);
        requireView(view, 2131362716);
        requireView(view, 2131362717);
        TextView titleText = (TextView) requireView(view, 2131362757);
        requireView(view, 2131362758);
        TextView exerciseCountText = (TextView) requireView(view, 2131362774);
        TextView caloriesText = (TextView) requireView(view, 2131362802);
        TextView durationText = (TextView) requireView(view, 2131362862);
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityDoneBinding(root, adBanner, doneButton, nativeAdFrame, googleFitSwitch, titleText,
                exerciseCountText, caloriesText, durationText);
        setContentView(root);
        // The toolbar is fetched through the activity only after setContentView, since
        // findViewById searches the content view set there.
        setSupportActionBar((Toolbar) findViewById(2131362716));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferences = new SettingsHelper(this, 15);
        boolean isFitMode = ((SharedPreferences) preferences.u).getBoolean("SYNC_GOOGLE_FIT", false);
        // The saved state is applied before the listener is attached, so restoring it cannot
        // trigger a commit or a permission request.
        binding.googleFitSwitch.setChecked(isFitMode);
        // Turning it on asks for the Google Fit authorization (request 999, answered in
        // onActivityResult); turning it off stops the sync.
        binding.googleFitSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (!checked) {
                ((SharedPreferences.Editor) preferences.v).putBoolean("SYNC_GOOGLE_FIT", false).commit();
            } else if (!((SharedPreferences) preferences.u).getBoolean("SYNC_GOOGLE_FIT", false)) {
                GoogleSignIn.requestPermissions(this, 999);
            }
        });

        Bundle bundle = getIntent().getExtras();
        analyticsParams = new Bundle();

        // Without extras, or without the plan, day or history among them, no stats are shown and
        // analyticsParams stays empty, so back and home log the event with no parameters.
        if (bundle != null && bundle.containsKey("PLAN") && bundle.containsKey("PLAN_OBJECT") && bundle.containsKey("HISTORY")) {
            planObject = bundle.getParcelable("PLAN_OBJECT");
            program = bundle.getParcelable("PLAN");
            history = bundle.getParcelable("HISTORY");

            // scr_done is logged as soon as the extras are read, before any view is filled.
            Bundle params = new Bundle();
            params.putInt("ProgramId", program.id);
            params.putInt("DayIndex", history.dayIndex);
            params.putInt("Duration", history.getDuration());
            FirebaseAnalytics.getInstance(this).logEvent("scr_done", params);

            if (history != null) {
                binding.caloriesText.setText((String.format("%d",history.getCalories())));

                binding.titleText.setText(planObject.name + " Completed");
                binding.exerciseCountText.setText(""+planObject.actions.size());
                // Elapsed milliseconds are cut to whole seconds; e.g. 125000 ms gives 125 s, that
                // is 2 minutes and 5 seconds, shown as " 2:05" because %2d pads the minutes to two
                // places and %02d zero-pads the seconds.
                int duration = (int) ((history.endTime-history.startTime) / 1000);
                int minutes = duration / 60;
                int seconds = duration % 60;
                binding.durationText.setText(String.format("%2d:%02d", minutes, seconds));
            }
            // These values feed program_user_rate; day_index and index carry the same dayIndex,
            // once as int and once as string, and level_difficulty is always 0.
            analyticsParams.putString("program_id", String.valueOf(program.id));
            analyticsParams.putString("program_name", program.name);
            analyticsParams.putInt("day_index", history.dayIndex);
            analyticsParams.putString("index", String.valueOf(history.dayIndex));
            analyticsParams.putString("Duration", String.valueOf(history.getDuration()));
            analyticsParams.putInt("level_difficulty", 0);
            // Age and gender are stored as strings and parsed here, with "0" and "1" when unset; a
            // stored value that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException.
            analyticsParams.putInt("user_age", Integer.valueOf(((SharedPreferences) preferences.u).getString("USER_AGE", "0")));
            analyticsParams.putInt("user_gender", Integer.valueOf(((SharedPreferences) preferences.u).getString("USER_GENDER", "1")));

        }


        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // MUSIC_ON defaults to true, so the sound plays unless it was turned off, and
        // setLooping(false) makes it play once.
        if (((SharedPreferences) preferences.u).getBoolean("MUSIC_ON", true)) {
            mediaPlayer = MediaPlayer.create(this, 2131951617);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        // The rating dialog needs the app not yet rated, IS_SHOW_RATE set and OPEN_COUNT leaving
        // remainder 1 when divided by 3, e.g. counts 1, 4 and 7 but not 2, 3 or 6.
        if (!((SharedPreferences) preferences.u).getBoolean("IS_RATED", false)) {
            if (((SharedPreferences) preferences.u).getBoolean("IS_SHOW_RATE", false)) {
                if ((((SharedPreferences) preferences.u).getInt("OPEN_COUNT", 0) % 3) == 1) {
                    AppOpenManager.getInstance().skipNextResume = true;
                    RatingDialog ratingDialog = new RatingDialog();
                    ratingDialog.show(getSupportFragmentManager(), "rate");
                }
            }
        }


        binding.doneButton.setOnClickListener(new ActivityClickListener(1, this));

        // A native ad needs both SettingsHelper checks and the remote flag; otherwise its frame is removed
        // from layout.
        if (preferences.D() && preferences.s() && FirebaseRemoteConfig.getInstance().getBoolean("native_result")) {
            FitnessApplication application = (FitnessApplication) getApplicationContext();
            // The observer is bound to this activity's lifecycle, so LiveData stops delivering to
            // it once the activity is destroyed.
            application.nativeAdHolder.nativeAdData.observe(this, new FavoriteObserver(3, this));
        } else {
            binding.nativeAdFrame.setVisibility(View.GONE);
        }

        // The banner starts hidden whatever the checks say; an ad is requested only when both
        // checks and banner_result pass, and the AdController listener is attached after loadAd.
        binding.adBanner
.setVisibility(View.GONE);
        if (preferences.D() && preferences.s() && FirebaseRemoteConfig.getInstance().getBoolean("banner_result")) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            binding.adBanner.loadAd(adRequest);
            binding.adBanner.setAdListener(new AdController(2,this));

        }

        // Preloaded here so that back and home can show it on leaving.
        if (preferences.D() && preferences.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_result")) {
            AdManager.getInstance().loadInterstitialAds(this, "YOUR_RESULT_INTERSTITIAL_ID_1", "YOUR_RESULT_INTERSTITIAL_ID_2","YOUR_RESULT_INTERSTITIAL_ID_3", new AdCallback(7));
        }
        
    }

    // Passes null to the application-wide holder that onCreate may have given an observer of this
    // activity. This runs even when no native ad was requested. The done sound's player is
    // released.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        FitnessApplication application = (FitnessApplication) getApplicationContext();
        application.nativeAdHolder.nativeAdData.postValue(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home mirrors onBackPressed: the same event is logged first, then either the
            // interstitial path with its own FinishActivityTask or a plain finish; returning true
            // marks the item as handled.
            FirebaseAnalytics.getInstance(this).logEvent("program_user_rate", analyticsParams);

            if (preferences.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_result")) {
                AdManager.getInstance().showInterstitial(this, new FinishActivityTask(this, 1));
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Required by Refreshable; nothing on this screen is reloaded when it is called.
    @Override
    public final void refresh() {
    }
}
