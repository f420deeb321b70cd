/*
 * Shows one workout plan as a one-column list of its days, with a header image, a progress bar and
 * a days-left label, and opens the screen for a chosen day. setupUi loads the plan's days from the
 * application repository and the plan's stored progress, then builds a fresh adapter. openDay
 * starts RestTimeActivity for days without actions and PreviewActivity for all other days, passing
 * this activity's extras with DAY_NUMBER added. It sets needsRefresh first, so onResume rebuilds
 * the list on return and shows any progress those screens saved. The stored language preference is
 * applied to the context before anything else.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import app.report.AdController;
import app.listener.ConfirmDialogClickListener;
import app.ui.callback.ActivityClickListener;
import app.ui.adapter.WeekAdapter;
import ads.AdManager;
import ads.AdCallback;

import layout.ListContentBinding;

import dialog.AlertDialogBuilder;

import bindings.UserFirstSetupBinding;

import model.WorkoutPlan;
import model.WorkoutDay;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import com.google.android.gms.ads.AdRequest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.LocaleHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;

import alert.AlertParams;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import androidx.preference.PreferenceManager;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity extends AppCompatActivity {

    public WorkoutPlan plan;
    // These are the launching intent's extras. openDay puts DAY_NUMBER into this same bundle and
    // forwards it, so the next screen also receives PLAN.
    public Bundle extras;
    public ArrayList<WorkoutDay> days;
    // dayCount is the number of loaded days and currentDay is the stored progress for the plan.
    // Together they drive the progress bar, the label and whether the restart dialog opens.
    public int dayCount;
    public int currentDay;
    public SettingsHelper adsHelper;

    public WeekAdapter adapter;


    public UserFirstSetupBinding binding;

    public static final int ZERO = 0;
    // Set whenever openDay starts another screen and cleared by onResume, so each return rebuilds
    // the list once.
    public boolean needsRefresh = false;

    /**
     * This method is used to open daily workout/rest
     *
     * @param dayIndex is the index of the day that is opening
     */
    public final void openDay(int dayIndex) {
        try {
            // With no days loaded, nothing is opened.
            if (days.size() == ZERO) {
                Toast.makeText(this, "No Workout!", Toast.LENGTH_SHORT).show();
                return;
            }

            // An index at or past the end means the plan is finished, for example index 28 with 28
            // days, so a restart is offered instead.
            if (dayIndex >= days.size()) {
                Toast.makeText(this, "Full Workout!", Toast.LENGTH_SHORT).show();
                showRestartDialog();
                return;
            }

            WorkoutDay workoutDay = days.get(dayIndex);


            // A day without actions is a rest day. For index 2 the rest screen receives DAY_NUMBER
            // 2, and its skip button can raise the stored progress to 3.
            if (workoutDay.actions.size() == ZERO) {
                extras.putInt("DAY_NUMBER", dayIndex);
                needsRefresh = true;
                Intent intent = new Intent(this, RestTimeActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            } else {
                needsRefresh = true;
                Intent intent = new Intent(this, PreviewActivity.class);
                extras.putInt("DAY_NUMBER", dayIndex);
                intent.putExtras(extras);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the tap leaves the screen as it was.
            e.printStackTrace();
        }
    }

    // Runs from onCreate and again from onResume after needsRefresh. Each run builds a new SettingsHelper and
    // a new adapter.
    public final void setupUi() {
        try {
            adsHelper = new SettingsHelper(this, 15);
            extras = getIntent().getExtras();
            // Without extras the previous plan is kept. On the first run plan is still null then,
            // so the next step throws and the catch below handles it.
            if (extras != null) {
                plan = extras.getParcelable("PLAN");
            }

            // The days come from the plan's planFile through the repository held by the
            // application object, which is cast to FitnessApplication.
            days = ((FitnessApplication) getApplicationContext()).repository.loadDays(plan.planFile);
            dayCount = days.size();
            // Progress is read fresh on every run, keyed by the plan id.
            currentDay = adsHelper.getPlanProgress(plan.id);

            setTitle(plan.name.toUpperCase());

            binding.content.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            binding.content.recyclerView.setNestedScrollingEnabled(false);
            WeekAdapter weekAdapter = new WeekAdapter();
            // Each array holds seven resource ids for the adapter. The counts start at zero and
            // get their real values just after the adapter is attached.
            weekAdapter.labelIds = new int[]{2131362057, 2131362058, 2131362059, 2131362060, 2131362061, 2131362062, 2131362063};
            weekAdapter.dayIds = new int[]{2131362286, 2131362287, 2131362288, 2131362289, 2131362290, 2131362291, 2131362292};
            weekAdapter.dayCount = 0;
            weekAdapter.currentDay = 0;
            adapter = weekAdapter;
            // The adapter keeps a reference back to this activity.
            weekAdapter.activity = this;

            binding.content.recyclerView.setAdapter(weekAdapter);
            adapter.dayCount = dayCount;
            adapter.currentDay = currentDay;

            // The header image is loaded from the app's asset folder, using the file name in
            // plan.image.
            Glide.with(getApplicationContext())
                    .load(Uri.parse("file:///android_asset/demo/" + plan.image))
                    .into(binding.headerImage);

            binding.progressBar.setMax(dayCount);
            binding.progressBar.setProgress(currentDay);
            // Days left is dayCount minus progress: 28 days with progress 5 gives "23 " followed
            // by the days-left string.
            binding.label.setText((dayCount - currentDay) + " " + getString(R.string.txt_days_left));

            // Once progress reaches the number of days, the restart dialog opens on every rebuild,
            // including each return from a day screen.
            if (currentDay >= days.size())
                showRestartDialog();

            binding.actionButton.setOnClickListener(new ActivityClickListener(4, this));

        } catch (Exception e) {
            // Errors are printed, and the screen keeps whatever was set up before the failure.
            e.printStackTrace();
        }
    }

    // Builds a confirmation that names the plan. The cancel button has no listener, and OK is
    // handled by ConfirmDialogClickListener with this activity.
    public final void showRestartDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        String message = getString(R.string.txt_reset_warning) + " " + plan.name;
        builder.params.message = message;
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.setPositiveButton(getString(android.R.string.ok), new ConfirmDialogClickListener(ZERO,this));
        builder.show();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A non-null override is replaced by the base context's current configuration, keeping
        // only its own uiMode. Everything else comes from the base context that attachBaseContext
        // wrapped.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The language is read from the incoming context's default shared preferences. An empty
        // value or a single character falls back to the device's default language.
        String languageISO = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // Stored values of two or more characters keep their first two, so "en_US" becomes "en".
        if (!languageISO.isEmpty() && languageISO.length() >= 2)
            languageISO = languageISO.substring(0, 2);
        else languageISO = Locale.getDefault().getLanguage();
        // The wrapped context becomes this activity's base, so later resource and string lookups
        // resolve through it.
        super.attachBaseContext(LocaleHelper.wrap(base, languageISO));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558466, null, false);
        // Every view the layout must contain is checked before it is shown.
        int missingId = 2131361879;
        AdView bannerView = (AdView) ViewBindings.findChildViewById(view, 2131361879);
        if (bannerView != null) {
            missingId = 2131361909;
            if ((AppBarLayout) ViewBindings.findChildViewById(view, 2131361909) != null) {
                missingId = 2131361936;
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131361936) != null) {
                    missingId = 2131361958;
                    Button button = (Button) ViewBindings.findChildViewById(view, 2131361958);
                    if (button != null) {
                        missingId = 2131362037;
                        View contentView = ViewBindings.findChildViewById(view, 2131362037);
                        if (contentView != null) {
                            // The content view is a nested layout, so its RecyclerView is looked
                            // up inside it and reported under its own id when absent.
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, 2131362537);
                            if (recyclerView == null) {
                                String message = "Missing required view with ID: "
                                        .concat(contentView.getResources().getResourceName(2131362537));
                                throw new NullPointerException(message);
                            }
                            // The content root is cast to NestedScrollView, so a root of another
                            // type throws ClassCastException here.
                            NestedScrollView scrollView = (NestedScrollView) contentView;
                            ListContentBinding weekContent = new ListContentBinding(recyclerView);
                            missingId = 2131362043;
                            if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362043) != null) {
                                missingId = 2131362211;
                                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, 2131362211);
                                if (headerImage != null) {
                                    missingId = 2131362482;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362482);
                                    if (progressBar != null) {
                                        missingId = 2131362716;
                                        if ((Toolbar) ViewBindings.findChildViewById(view, 2131362716) != null) {
                                            missingId = 2131362717;
                                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131362717) != null) {
                                                missingId = 2131362825;
                                                TextView label = (TextView) ViewBindings.findChildViewById(view, 2131362825);
                                                if (label != null) {
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    // The binding holds the views the rest of the class
                                                    // reaches through it: the banner, the action button,
                                                    // the list content, the header image, the progress
                                                    // bar and the label.
                                                    binding = new UserFirstSetupBinding(root, bannerView, button, weekContent,
                                                            headerImage, progressBar, label, 5);
                                                    setContentView(root);
                                                    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    // setupUi must run before the ad block because it
                                                    // creates adsHelper; it also needs binding, which is
                                                    // assigned just above.
                                                    setupUi();

                                                    binding.banner
.setVisibility(View.GONE);
                                                    // The banner stays hidden and is requested only when
                                                    // both adsHelper checks pass; AdController handles
                                                    // its later events.
                                                    if (adsHelper.D() && adsHelper.s()) {
                                                        AdRequest.Builder adRequestConfig = new AdRequest.Builder();
                                                        AdRequest adRequestHolder = new AdRequest(adRequestConfig);
                                                        binding.banner.loadAd(adRequestHolder);
                                                        binding.banner.setAdListener(new AdController(6,this));
                                                    }
                                                    // The interstitial is preloaded through AdManager
                                                    // only when both adsHelper checks pass and the
                                                    // remote config value inter_start is true.
                                                    if (adsHelper.D() && adsHelper.s() && FirebaseRemoteConfig.getInstance().getBoolean("inter_start"))
                                                        AdManager.getInstance().loadInterstitialAds(this, "YOUR_INTER_AD_UNIT_ID_1",
                                                                "YOUR_INTER_AD_UNIT_ID_2",
                                                                "YOUR_INTER_AD_UNIT_ID_3",new AdCallback(7));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated just before each check, so the exception names the first required
        // view that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        MenuItem menuItem = menu.findItem(R.id.action_custom);
        // The menu is inflated with its custom-workout item hidden.
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back key.
                onBackPressed();
                return true;
            case R.id.action_reset:
                showRestartDialog();
                return true;
            case R.id.action_custom:
                // Only PLAN is passed, in a new bundle, so the custom screen gets no DAY_NUMBER.
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the rebuild, so one return causes one rebuild. The rebuild
        // rereads progress, such as the value RestTimeActivity's skip button saves.
        if (needsRefresh) {
            needsRefresh = false;
            setupUi();
        }
    }
}
