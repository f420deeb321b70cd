package com.talnotec.hiphop.hiphopworkout.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import app.listener.AdLoadCallback;
import app.planner.ActionClickListener;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Meals of one diet day (extra DAY, 1-based): breakfast, lunch, snack and dinner from the weekly
 * menu (day 8 repeats day 1). "Complete" asks to mark the day done. Back shows the held
 * interstitial first when ads are on.
 */
public class MealDetailActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG;

    public int dayNumber;
    public SettingsHelper prefs;
    public InterstitialAd interstitialAd;
    public boolean finishAfterAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        prefs = new SettingsHelper(this, 15);
        dayNumber = getIntent().getIntExtra("DAY", 1);
        setTitle(getString(R.string.diet_day, dayNumber));

        int[] slots = {R.array.diet_breakfast, R.array.diet_lunch, R.array.diet_snack, R.array.diet_dinner};
        int[] views = {R.id.meal_breakfast, R.id.meal_lunch, R.id.meal_snack, R.id.meal_dinner};
        for (int i = 0; i < slots.length; i++) {
            String[] menu = getResources().getStringArray(slots[i]);
            ((TextView) findViewById(views[i])).setText(menu[(dayNumber - 1) % menu.length]);
        }

        View complete = findViewById(R.id.meal_complete);
        boolean done = ((SharedPreferences) prefs.u).getBoolean("IS_DONE_DIET" + dayNumber, false);
        complete.setEnabled(!done);
        complete.setOnClickListener(new ActionClickListener(10, this));

        if (prefs.D() && prefs.s()) {
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest(new AdRequest.Builder()), new AdLoadCallback(this, 4));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            finishAfterAd = true;
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (finishAfterAd) {
            finishAfterAd = false;
            finish();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    protected void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stLanguage = sharedPreferences.getString("ST_LANGUAGE", "");

        String language = Locale.getDefault().getLanguage();
        if (!stLanguage.isEmpty() && stLanguage.length() >= 2) {
            language = stLanguage.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.wrap(context, language));
    }
}
