package com.talnotec.hiphop.hiphopworkout.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;

import java.util.Locale;

import ads.AdCallback;
import ads.AdManager;
import app.listener.ConfirmDialogClickListener;
import app.listener.NavigationFinishTask;
import app.ui.callback.ActivityClickListener;
import androidx.appcompat.app.AppCompatActivity;
import diet.DietDayAdapter;

/**
 * Diet plan: the 30 days (done ones marked from IS_DONE_DIET&lt;day&gt;); a day opens
 * MealDetailActivity{DAY}. The shopping button opens the shopping list; the menu's reset clears
 * every done mark after a confirmation. Back waits for the interstitial when ads are on.
 */
public class DietActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG;

    public SettingsHelper userSettings;
    public DietDayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userSettings = new SettingsHelper(this, 15);

        adapter = new DietDayAdapter(this);
        RecyclerView days = findViewById(R.id.diet_days);
        days.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        days.setAdapter(adapter);
        findViewById(R.id.diet_shopping).setOnClickListener(new ActivityClickListener(16, this));

        if (userSettings.D() && userSettings.s()) {
            AdManager.getInstance().loadInterstitialAds(this,
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002",
                    "ca-app-pub-0000000000000000/0000000003",
                    new AdCallback(7));
        }
    }

    /** Back from a day (or after a reset): the done marks may have changed. */
    @Override
    public void onRestart() {
        super.onRestart();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_diet_reset) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.diet_reset_warning)
                    .setPositiveButton(android.R.string.ok, new ConfirmDialogClickListener(2, this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (userSettings.D()) {
            AdManager.getInstance().showInterstitial(this, new NavigationFinishTask(this, 1));
        } else {
            super.onBackPressed();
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
