package com.talnotec.hiphop.hiphopworkout.activity.ui.main;

import app.food.callbacks.ResultCallback;
import ui.NavigationItemListener;
import app.ui.callback.PremiumViewModel;

import ads.AdCallback;
import ads.AdManager;

import app.dialogs.RatingDialog;

import listeners.DialogClickListener;

import F5.d_2;

import G5.e;

import model.WorkoutPlan;

import startup.OnInitListener;

import host.NavigationHost;

import B7.l_2;
import B7.q_2;

import E3.h;

import P1.o_2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.n_2;
import androidx.lifecycle.X_2;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.SwitchPreference;

import c1.g_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.fh;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.settings.SettingFragment;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import g.i_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import k2.b_2;

import org.json.JSONException;

import r0.s_2;
import r0.t_2;
import r0.u_2;
import r0.w_2;
import r0.y_2;

import core.setup.AppSetup;

import security.guard.AppGuard;

import home.HomeFragmentListener;

import v0.r_2;

public class FitnessActivity extends i_2 implements HomeFragmentListener, NavigationHost {

    public static boolean isFirstLaunch = true;
    public WorkoutPlan plan;
    public fh appBarConfig;
    public PremiumViewModel billingViewModel;
    public int pendingAction; // 1 = launch the plan on resume, 2 = plan launched
    
    public fc prefs;

    // Navigate up: opens the drawer on top-level destinations, otherwise handles deep links and the back stack
    @Override
    public final boolean C() {
        boolean z = true;
        y_2 navController = o_2.h(this);
        fh configuration = this.appBarConfig;
        N7.i_2.e("configuration", configuration);
        u_2 g = navController.g();
        DrawerLayout drawerLayout = (DrawerLayout) configuration.w;
        // Drawer opening applies only when a drawer was supplied and the current destination
        // passes the check against the top-level id set from onCreate, read back here as
        // configuration.v.
        if (drawerLayout != null && g != null && android.support.v4.media.session.a_2.f(g, (HashSet) configuration.v)) {
            // 8388611 is Gravity.START, so the drawer must be attached on the start edge or this
            // throws.
            View drawerView = drawerLayout.d(8388611);
            if (drawerView == null) {
                String message = "No drawer view found with gravity " + DrawerLayout.i(8388611);
                throw new IllegalArgumentException(message);
            }
            drawerLayout.n(drawerView);
        } else {
            if (navController.h() == 1) {
                Activity activity = navController.b;
                Intent intent;
                BaseBundle extras1;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    extras1 = intent.getExtras();
                } else {
                    extras1 = null;
                }
                // No deep-link ids in the launching intent: walk up the parent graphs from the
                // current destination.
                if ((extras1 != null ? extras1.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                    u_2 g5 = navController.g();
                    N7.i_2.b(g5);
                    int i5 = g5.B;
                    for (w_2 navGraph3 = g5.v; navGraph3 != null; navGraph3 = navGraph3.v) {
                        // Stops at the first parent whose F differs from the id of the child it
                        // was reached from, builds a new task rooted at that graph and finishes
                        // this activity. If no parent matches, control falls through to super.C().
                        if (navGraph3.F != i5) {
                            Bundle bundle4 = new Bundle();
                            // The launching intent and the arguments from its matched deep link
                            // are forwarded only when that intent carries a data URI.
                            if (activity != null && activity.getIntent() != null && activity.getIntent()
                                    .getData() != null) {
                                bundle4.putParcelable("android-support-nav:controller:deepLinkIntent",
                                        activity.getIntent());
                                w_2 navGraph4 = navController.c;
                                N7.i_2.b(navGraph4);
                                Intent intent3 = activity.getIntent();
                                N7.i_2.d("activity!!.intent", intent3);
                                t_2 s = navGraph4
                                        .s(new n_2(intent3));
                                if (s != null) {
                                    bundle4.putAll(s.u.j(s.v));
                                }
                            }
                            g_2 navDeepLinkBuilder2 = new g_2(navController);
                            int i6 = navGraph3.B;
                            ArrayList entries = (ArrayList) navDeepLinkBuilder2.y;
                            entries.clear();
                            entries.add(new s_2(i6, (Bundle) null));
                            if (((w_2) navDeepLinkBuilder2.x) != null) {
                                navDeepLinkBuilder2.i();
                            }
                            ((Intent) navDeepLinkBuilder2.w).putExtra("android-support-nav:controller:deepLinkExtras",
                                    bundle4);
                            navDeepLinkBuilder2.a().j();
                            if (activity != null) {
                                activity.finish();
                            }
                            return z;
                        }
                        i5 = navGraph3.B;
                    }
                } else if (navController.f) {
                    N7.i_2.b(activity);
                    Intent intent2 = activity.getIntent();
                    Bundle extras2 = intent2.getExtras();
                    N7.i_2.b(extras2);
                    int[] intArray = extras2.getIntArray("android-support-nav:controller:deepLinkIds");
                    N7.i_2.b(intArray);
                    ArrayList arrayList = new ArrayList(intArray.length);
                    for (int i : intArray) {
                        arrayList.add(Integer.valueOf(i));
                    }
                    ArrayList parcelableArrayList = extras2.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int g2 = ((Number) q_2.r(arrayList)).intValue();
                    Bundle bundle = parcelableArrayList != null ? (Bundle) q_2.r(parcelableArrayList) : null;
                    if (!arrayList.isEmpty()) {
                        u_2 e = y_2.e(navController.i(), g2);
                        if (e instanceof w_2) {
                            int i2 = w_2.H;
                            g2 = h.c((w_2) e).B;
                        }
                        u_2 g3 = navController.g();
                        if (g3 != null && g2 == g3.B) {
                            g_2 navDeepLinkBuilder = new g_2(navController);
                            Bundle g4 = b_2.b(new A7.g_2("android-support-nav:controller:deepLinkIntent", intent2));
                            Bundle bundle2 = extras2.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (bundle2 != null) {
                                g4.putAll(bundle2);
                            }
                            ((Intent) navDeepLinkBuilder.w).putExtra("android-support-nav:controller:deepLinkExtras", g4);
                            int i3 = 0;
                            for (Object obj : arrayList) {
                                int i4 = i3 + 1;
                                if (i3 < 0) {
                                    l_2.o();
                                    throw null;
                                }
                                int intValue = ((Number) obj).intValue();
                                // The deepLinkArgs list, when present, must be at least as long as
                                // deepLinkIds, because each id takes the Bundle at the same index.
                                Bundle bundle3 = parcelableArrayList != null ? (Bundle) parcelableArrayList.get(i3)
                                        : null;
                                ((ArrayList) navDeepLinkBuilder.y).add(new s_2(intValue, bundle3));
                                if (((w_2) navDeepLinkBuilder.x) != null) {
                                    navDeepLinkBuilder.i();
                                }
                                i3 = i4;
                            }
                            navDeepLinkBuilder.a().j();
                            activity.finish();
                            return z;
                        }
                    }
                }
            } else if (!navController.g.isEmpty()) {
                u_2 g6 = navController.g();
                N7.i_2.b(g6);
                // Returns here only when both calls report true; otherwise super.C() decides.
                if (navController.n(g6.B, true, false) && navController.c()) {
                    return z;
                }
            }
            if (!super.C()) {
                z = false;
            }
        }
        return z;
    }

    public final void launchPlan() {
        // Set before the null check, so a pending launch is cleared even when there is no plan.
        pendingAction = 2;
        if (plan == null)
            return;
        // Type 1 opens WeekActivity and type 2 opens PreviewActivity at day 0; any other type
        // starts nothing.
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
        // Everything but uiMode is replaced with the base context's configuration. A null override
        // is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String language = v0.x_2.a(newBase).getString("ST_LANGUAGE", "");
        String languageLocale;
        // Values of two characters or fewer fall back to the device language, so "en" uses the
        // default while "vi_VN" becomes "vi".
        if (language.isEmpty() || language.length() <= 2) {
            languageLocale = Locale.getDefault().getLanguage();
        } else {
            languageLocale = language.substring(0, 2);
        }
        super.attachBaseContext(com.bumptech.glide.f_2.m(newBase, languageLocale));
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
                // The preference is committed before the switch is touched, so the stored value
                // holds even if the UI update throws.
                editor.putBoolean("SYNC_GOOGLE_FIT", true);
                editor.commit();

                try {
                    NavHostFragment navHost = (NavHostFragment) y().D(R.id.nav_host_fragment);
                    // If the current fragment is not a SettingFragment, the cast throws and the
                    // catch below absorbs it, as it does a missing switch.
                    r_2 current = (SettingFragment) navHost.x().w;
                    if (current != null) {
                        SwitchPreference shareCal = (SwitchPreference) current.p0("SYNC_GOOGLE_FIT");
                        shareCal.w(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                editor.putBoolean("SYNC_GOOGLE_FIT", false);
                editor.commit();

                try {
                    NavHostFragment navHost = (NavHostFragment) y().D(R.id.nav_host_fragment);
                    r_2 current = (SettingFragment) navHost.x().w;
                    if (current != null) {
                        SwitchPreference shareCal = (SwitchPreference) current.p0("SYNC_GOOGLE_FIT");
                        shareCal.w(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {

        // This branch needs at least two opens, no rating yet and IS_SHOW_RATE set. The flag is
        // cleared before the dialog shows, so it appears once per time the flag is set.
        if (((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0) >= 2
                && !((SharedPreferences) prefs.u).getBoolean("IS_RATED", false)
                && ((SharedPreferences) prefs.u).getBoolean("IS_SHOW_RATE", false)) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
            editor.putBoolean("IS_SHOW_RATE", false);
            editor.commit();
            RatingDialog fragment = new RatingDialog();
            fragment.v0(this.y(), "Rate");
        } else if (((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0) == 20
                && ((SharedPreferences) prefs.u).getBoolean("IS_SHOW_RATE", false)) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
            editor.putBoolean("IS_SHOW_RATE", false);
            editor.commit();
            RatingDialog fragment = new RatingDialog();
            fragment.v0(this.y(), "Rate");
        } else {
            // Back is passed on only when no rating dialog was shown.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppGuard.process(this);
        AppSetup.apply(this);
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        DrawerLayout rootLayout = (DrawerLayout) rootView;
        // This fails fast with the resource name when the layout lacks nav_view, before the view
        // is installed.
        if ((NavigationView) B1_2.q(rootView, R.id.nav_view) == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(rootLayout);

        D((Toolbar) findViewById(R.id.toolbar));

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // C() later reads this id set and drawer back as configuration.v and configuration.w.
        appBarConfig = new fh(
                new HashSet<Integer>(Arrays.asList(
                        R.id.homeFragment,
                        R.id.favoriteFragment,
                        R.id.progressFragment,
                        R.id.historyFragment,
                        R.id.settingsFragment)),
                drawerLayout, 26, false);

        y_2 navController = o_2.h(this);
        fh appBarConfiguration = this.appBarConfig;
        N7.i_2.e("configuration", appBarConfiguration);
        navController.b(new u0.a_2(this, appBarConfiguration));
        N7.i_2.e("navigationView", navigationView);
        navigationView.setNavigationItemSelectedListener(
                new NavigationItemListener(navController, 16, navigationView));
        // The view is held weakly so the destination listener does not keep it reachable.
        WeakReference weakReference = new WeakReference(navigationView);

        y_2 linkedListener = navController;
        navController.b(new u0.b_2(weakReference, linkedListener));

        // Every new instance starts with no pending plan launch.
        pendingAction = 0;

        // Preferences
        prefs = fc.G(this);

        // This counts every onCreate call. onBackPressed compares the count against 2 and 20.
        int rateCount = ((SharedPreferences) prefs.u).getInt("OPEN_COUNT", 0);
        rateCount += 1;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
        editor.putInt("OPEN_COUNT", rateCount);
        editor.commit();

        // Remote Config (chỉ chạy 1 lần khi mới mở app)
        if (isFirstLaunch) {
            isFirstLaunch = false;

            // Check update app: read "app_version_code" from the active configs, falling back to the defaults
            G5.l_2 configHandler = d_2.e().h;
            e activeCache = configHandler.c;
            G5.g_2 activeConfigs = activeCache.c();
            Long activeValue;
            if (activeConfigs != null) {
                try {
                    activeValue = activeConfigs.b.getLong("app_version_code");
                } catch (JSONException ex) {
                    activeValue = null;
                }
            } else {
                activeValue = null;
            }
            long newVersionCode;
            if (activeValue != null) {
                configHandler.a("app_version_code", activeCache.c());
                newVersionCode = activeValue;
            } else {
                G5.g_2 defaultConfigs = configHandler.d.c();
                Long defaultValue;
                if (defaultConfigs != null) {
                    try {
                        defaultValue = defaultConfigs.b.getLong("app_version_code");
                    } catch (JSONException ex) {
                        defaultValue = null;
                    }
                } else {
                    defaultValue = null;
                }
                if (defaultValue != null) {
                    newVersionCode = defaultValue;
                } else {
                    G5.l_2.d("app_version_code", "Long");
                    // 0 never exceeds 14, so no update dialog follows.
                    newVersionCode = 0L;
                }
            }

            // The long is truncated to int before the comparison, so 4294967311 compares as 15.
            if (z1_2.j() && 14 < (int) newVersionCode) {
                E1.a_2 dialog = new E1.a_2(this);
                ((g.d_2) dialog.w).d = "Update New Version!";
                dialog.o(getString(android.R.string.cancel), null);
                dialog.p(getString(android.R.string.ok), new DialogClickListener(5, this));
                dialog.q();
            }
        }

        // ===== Initialize Mobile Ads =====
        if (prefs.D()) {
            if (prefs.s()) {
                MobileAds.a(this, new OnInitListener(1));
            }
        }

        // Interstitial ad on home
        if (prefs.D() && prefs.s()
                && d_2.e().c("inter_home")) {
            AdManager.c().g(this,
                    "AD_UNIT_ID_1",
                    "AD_UNIT_ID_2",
                    "AD_UNIT_ID_3",
                    new AdCallback(7));
        }

        // ===== Initialize Billing (BillingViewModel) =====
        billingViewModel = (PremiumViewModel) new n_2((X_2) this).h(PremiumViewModel.class);
        ResultCallback isRemovedAdsObserver = new ResultCallback(7, this);
        billingViewModel.removeAdsStatus.e(this, isRemovedAdsObserver);

        // Check feature UPM
        d_2.e().c("enable_upm");

        // POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 101 must match
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 33 // Android 13+
                && E.f_2.a(this,
                        Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Xin quyền
            D.e.d(this,
                    new String[] { Manifest.permission.POST_NOTIFICATIONS },
                    101);
        } else {
            ((SharedPreferences) prefs.u).getBoolean("FIRST_REMIND", true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // A null prefs hides the remove-ads item.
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
            // When the billing client is absent or not ready, a toast replaces the purchase flow.
            if (bc == null || !bc.a())
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            else
                billingViewModel.launchInAppFlow(this, "hazard.remove.ads");
        }

        if (id== R.id.action_premium){
            Intent intent = new Intent(this, PremiumActivity.class);
            startActivity(intent);
        }

        // super runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check.
        if (requestCode == 101 && grantResults.length > 0) {
            int result = grantResults[0];
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The pending value is reset before launchPlan, which then sets it to 2, so each request
        // launches the plan at most once.
        if (pendingAction == 1) {
            pendingAction = 0;
            launchPlan();
        }
    }
}
