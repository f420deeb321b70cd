/*
 * Hosts the main screen with its toolbar and drawer. onCreate wires navigation, counts app opens,
 * checks a remote-config version number once per process, starts ads, observes billing state and
 * arranges the daily reminder. The open count and the IS_SHOW_RATE and IS_RATED flags later steer
 * onBackPressed toward a rating dialog instead of leaving. Preference reads and writes go through
 * prefs, so onCreate must run before onBackPressed, onActivityResult or the permission callback
 * use it. Plans start through launchPlan, either directly or on the next onResume when
 * pendingAction is 1, and the menu leads to the ad-removal purchase or the premium screen.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.main;

import app.food.callbacks.ResultCallback;
import dialog.AlertDialogBuilder;
import ui.NavigationItemListener;
import app.ui.callback.PremiumViewModel;

import ads.AdCallback;
import ads.AdManager;

import app.dialogs.RatingDialog;

import listeners.DialogClickListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import model.WorkoutPlan;

import startup.OnInitListener;

import host.NavigationHost;


import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.measurement.RemoteFeatureGate;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.settings.SettingFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONException;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import core.setup.AppSetup;

import security.guard.AppGuard;

import home.HomeFragmentListener;

import kotlin.jvm.internal.Intrinsics;

public class FitnessActivity extends AppCompatActivity implements HomeFragmentListener, NavigationHost {

    /**
     * Static, so it outlives a recreated activity: the update check in onCreate runs once per
     * process, not once per screen rotation.
     */
    public static boolean isFirstLaunch = true;
    /**
     * Read by launchPlan; its type picks the screen, and nothing starts while it is null.
     */
    public WorkoutPlan plan;
    public AppBarConfiguration appBarConfig;
    public PremiumViewModel billingViewModel;
    public int pendingAction; // 1 = launch the plan on resume, 2 = plan launched
    
    /**
     * Assigned in onCreate; of the methods here, only onCreateOptionsMenu checks it for null.
     */
    public SettingsHelper prefs;

    // Navigate up: opens the drawer on top-level destinations, otherwise handles deep links and the back stack
    @Override
    public final boolean onSupportNavigateUp() {
        // When NavigationUI cannot handle the up action, the activity's default up handling
        // decides.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment), appBarConfig) || super.onSupportNavigateUp();
    }

    public final void launchPlan() {
        // Marked as launched even when plan is null, so onResume, which acts only on 1, will not
        // retry it.
        pendingAction = 2;
        if (plan == null)
            return;
        // Type 1 opens WeekActivity with the plan; type 2 opens PreviewActivity at DAY_NUMBER 0;
        // any other type starts nothing. The plan travels as a Parcelable under the key PLAN.
        if (plan.type == 1) {
            Intent intent = new Intent(this, WeekActivity.class);
            Bundle bd = new Bundle();
            bd.putParcelable("PLAN", plan);
            intent.putExtras(bd);
            startActivity(intent);
        } else if (plan.type == 2) {
            Intent intent = new Intent(this, PreviewActivity.class);
            Bundle bd = new Bundle();
            bd.putParcelable("PLAN", plan);
            bd.putInt("DAY_NUMBER", 0);
            intent.putExtras(bd);
            startActivity(intent);
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but keeps the override's
        // uiMode, so night mode survives while the language comes from the context wrapped in
        // attachBaseContext.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Reads from newBase because the activity's own context isn't attached yet at this point.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        String languageLocale;
        // Values shorter than two characters fall back to the device language, so "en" stays "en"
        // while "vi_VN" becomes "vi".
        if (language.isEmpty() || language.length() < 2) {
            languageLocale = Locale.getDefault().getLanguage();
        } else {
            languageLocale = language.substring(0, 2);
        }
        // Every resource lookup of this activity then uses the two-letter language; for example an
        // ST_LANGUAGE of "fr_CA" yields "fr".
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, languageLocale));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Xử lý Google Fit authorization
        if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
                // Bật switch
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                editor.putBoolean("SYNC_GOOGLE_FIT", true);
                // commit writes synchronously, so the flag is stored before the on-screen switch
                // is updated.
                editor.commit();

                try {
                    NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    // If the primary fragment isn't a SettingFragment the cast throws
                    // ClassCastException, and a missing host or preference throws
                    // NullPointerException; the catch swallows both, so only the stored flag
                    // changes.
                    SettingFragment current = (SettingFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (current != null) {
                        SwitchPreference googleFitSwitch = current.findPreference("SYNC_GOOGLE_FIT");
                        googleFitSwitch.setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                // Mirrors the success branch with false, keeping the stored flag and a visible
                // switch in agreement.
                editor.putBoolean("SYNC_GOOGLE_FIT", false);
                editor.commit();

                try {
                    NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    SettingFragment current = (SettingFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (current != null) {
                        SwitchPreference googleFitSwitch = current.findPreference("SYNC_GOOGLE_FIT");
                        googleFitSwitch.setChecked(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // First branch: at least two opens, not yet rated, and IS_SHOW_RATE set. For example
        // OPEN_COUNT 3, IS_RATED false and IS_SHOW_RATE true show the dialog and consume the back
        // press.
        if (((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0) >= 2
                && !((SharedPreferences) prefs.u).getBoolean("IS_RATED", false)
                && ((SharedPreferences) prefs.u).getBoolean("IS_SHOW_RATE", false)) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
            // Clearing IS_SHOW_RATE before showing means the next back press leaves unless
            // something sets the flag again.
            editor.putBoolean("IS_SHOW_RATE", false);
            editor.commit();
            RatingDialog fragment = new RatingDialog();
            fragment.show(this.getSupportFragmentManager(), "Rate");
        } else if (((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0) == 20
                && ((SharedPreferences) prefs.u).getBoolean("IS_SHOW_RATE", false)) {
            // Reached only after the first test failed, so at OPEN_COUNT 20 this shows the dialog
            // when IS_RATED is true and IS_SHOW_RATE is set; at 21 back behaves normally.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
            editor.putBoolean("IS_SHOW_RATE", false);
            editor.commit();
            RatingDialog fragment = new RatingDialog();
            fragment.show(this.getSupportFragmentManager(), "Rate");
        } else {
            // Only this branch leaves the screen; both dialog branches swallow the press.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // AppGuard and AppSetup get the activity before super.onCreate, so they run ahead of any
        // fragment restore.
        AppGuard.process(this);
        AppSetup.apply(this);
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        DrawerLayout rootLayout = (DrawerLayout) rootView;
        // Fails fast, naming the resource, if the layout lacks nav_view, before the layout becomes
        // the content view.
        if ((NavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_view) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(rootLayout);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // C() later hands this configuration (top-level ids and drawer) to NavigationUI.navigateUp.
        appBarConfig = new AppBarConfiguration.Builder(
                new HashSet<Integer>(Arrays.asList(
                        R.id.homeFragment,
                        R.id.favoriteFragment,
                        R.id.progressFragment,
                        R.id.historyFragment,
                        R.id.settingsFragment)))
                .setOpenableLayout(drawerLayout).build();

        // Needs setContentView first, because the controller is found inside the inflated
        // nav_host_fragment.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        AppBarConfiguration appBarConfiguration = this.appBarConfig;
        // Throws at once if the configuration or the navigation view is null instead of failing
        // later inside NavigationUI.
        Intrinsics.checkNotNullParameter(appBarConfiguration, "configuration");
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        Intrinsics.checkNotNullParameter(navigationView, "navigationView");
        // NavigationUI keeps the drawer's checked item in step with the destination; the drawer's
        // item clicks go to NavigationItemListener.
        NavigationUI.setupWithNavController(navigationView, navController);
        navigationView.setNavigationItemSelectedListener(
                new NavigationItemListener(navController, 16, navigationView));

        // Each new activity starts with no pending plan launch.
        pendingAction = 0;

        // Preferences
        prefs = SettingsHelper.getInstance(this);

        // OPEN_COUNT rises by one each time this activity is created, recreation after a
        // configuration change included: 1 on first creation, 2 after one rotation.
        int openCount = ((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0);
        openCount += 1;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
        editor.putInt("OPEN_COUNT", openCount);

        editor.commit();

        // Remote Config (chỉ chạy 1 lần khi mới mở app)
        if (isFirstLaunch) {
            // Cleared first, so a later onCreate in the same process skips the whole block even if
            // a step below throws.
            isFirstLaunch = false;

            // Check update app: read "app_version_code" from the active configs, falling back to the defaults
            ConfigGetParameterHandler configHandler = FirebaseRemoteConfig.getInstance().getHandler;
            ConfigCacheClient activeCache = configHandler.activeConfigsCache;
            ConfigContainer activeConfigs = activeCache.getBlocking();
            Long activeValue;
            if (activeConfigs != null) {
                try {
                    // getLong throws JSONException when the key is missing or not numeric; that
                    // becomes null and falls through to the defaults.
                    activeValue = activeConfigs.configsJson.getLong("app_version_code");
                } catch (JSONException ex) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            long newVersionCode;
            if (activeValue != null) {
                // Listeners are called only when the active value is used; the default path calls
                // none.
                configHandler.callListeners("app_version_code", activeCache.getBlocking());
                newVersionCode = activeValue;
            } else {
                ConfigContainer defaultConfigs = configHandler.defaultConfigsCache.getBlocking();
                Long defaultValue;
                if (defaultConfigs != null) {
                    try {
                        defaultValue = defaultConfigs.configsJson.getLong("app_version_code");
                    } catch (JSONException ex) {
                        defaultValue = null;
                    }
                } else {
                    defaultValue = null;
                }
                if (defaultValue != null) {
                    newVersionCode = defaultValue;
                } else {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("app_version_code", "Long");
                    // With neither value present newVersionCode is 0, which never passes the test
                    // below.
                    newVersionCode = 0L;
                }
            }

            // A value of 15 shows the dialog when RemoteFeatureGate.isOpen() is true, while 14 or
            // 0 shows nothing; Cancel only closes it.
            if (RemoteFeatureGate.isOpen() && 14 < (int) newVersionCode) {
                AlertDialogBuilder dialog = new AlertDialogBuilder(this);
                dialog.params.title = "Update New Version!";
                dialog.setNegativeButton(getString(android.R.string.cancel), null);
                dialog.setPositiveButton(getString(android.R.string.ok), new DialogClickListener(5, this));
                dialog.show();
            }
        }

        // ===== Initialize Mobile Ads =====
        if (prefs.D()) {
            // MobileAds starts only when both checks on prefs pass.
            if (prefs.s()) {
                MobileAds.initialize(this, new OnInitListener(1));
            }
        }

        // Interstitial ad on home
        if (prefs.D() && prefs.s()
                && FirebaseRemoteConfig.getInstance().getBoolean("inter_home")) {
            // Interstitials need the same two checks plus the inter_home remote-config flag; the
            // three unit ids go to AdManager together with the AdCallback.
            AdManager.getInstance().loadInterstitialAds(this,
                    "AD_UNIT_ID_1",
                    "AD_UNIT_ID_2",
                    "AD_UNIT_ID_3",
                    new AdCallback(7));
        }

        // ===== Initialize Billing (BillingViewModel) =====
        billingViewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        ResultCallback isRemovedAdsObserver = new ResultCallback(7, this);
        // ResultCallback, given this activity, receives each change of removeAdsStatus.
        billingViewModel.removeAdsStatus.observe(this, isRemovedAdsObserver);

        // Check feature UPM
        FirebaseRemoteConfig.getInstance().getBoolean("enable_upm");

        // On Android 13 and later without the notification permission, the request uses code 101
        // and the reminder is armed only from onRequestPermissionsResult, whatever FIRST_REMIND
        // holds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

                && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Xin quyền
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.POST_NOTIFICATIONS },
                    101);
        } else if (((SharedPreferences) prefs.u).getBoolean("FIRST_REMIND", true)) {
            // Reached on older Android or with permission already granted, and only while
            // FIRST_REMIND is still true (its default), so the alarm is scheduled on the first
            // such launch.
            armDailyNotification();
        }
    }

    /** Arms the daily lock-screen notification once notifications are allowed; it then stays armed. */
    public final void armDailyNotification() {
        // Scheduling comes before FIRST_REMIND is cleared; clearing it stops onCreate from
        // scheduling again.
        AlarmReceiver.scheduleDailyAlarm(this);
        ((SharedPreferences.Editor) prefs.v).putBoolean("FIRST_REMIND", false).commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The remove-ads item shows only when prefs is set and prefs.D() is true; while prefs is
        // still null it stays hidden.
        if (prefs != null && prefs.D()) {
            menu.findItem(R.id.remove_ad).setVisible(true);
        } else {
            menu.findItem(R.id.remove_ad).setVisible(false);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.remove_ad) {
            // Remove Ads
            j1.a_2 bc = billingViewModel.billingClient;
            // The purchase flow for hazard.remove.ads starts only when bc is non-null and bc.a()
            // returns true; otherwise a toast reports it.
            if (bc == null || !bc.a())
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            else
                billingViewModel.launchInAppFlow(this, "hazard.remove.ads");
        }

        if (id== R.id.action_premium){
            Intent intent = new Intent(this, PremiumActivity.class);
            startActivity(intent);
        }

        // Both item checks fall through to here, so the superclass supplies the return value even
        // for handled items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the 101 request from onCreate; an empty grantResults, as after an interrupted
        // request, does nothing.
        if (requestCode == 101 && grantResults.length > 0) {
            int result = grantResults[0];
            if (result == PackageManager.PERMISSION_GRANTED) {
                armDailyNotification();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending value of 1 becomes 0, then launchPlan sets it to 2, so each pending request
        // runs once.
        if (pendingAction == 1) {
            pendingAction = 0;
            launchPlan();
        }
    }
}
