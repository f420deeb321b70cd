/*
 * Shows a report screen with a bar chart, a line chart, an ideal-weight line and ads. onCreate
 * inflates the layout, builds the binding and configures both charts before loadData and
 * checkAdsCase run, so every later method depends on the binding. loadData attaches
 * ReportDataObserver instances to a view-model LiveData and two history queries, first dropping
 * the observers of any earlier load so that refresh() can call it again without stacking them.
 * Banner, native and interstitial ads are gated by helper.D() and Firebase Remote Config flags.
 * attachBaseContext and applyOverrideConfiguration together control the screen's language and
 * configuration.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.report;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.google.android.gms.ads.AdRequest;
import databinding.ActivityReportBinding;

import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

import ads.AdCallback;
import ads.AdManager;

import app.planner.Refreshable;

import history.HistoryDao;
import app.data.HistoryQueryCallable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.report.CaloriesMarkerView;
import app.report.DateAxisFormatter;
import reportview.ReportAdCallback;
import app.report.AdController;
import app.report.ReportDataObserver;

import app.history.HistoryViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase_Impl;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import androidx.preference.PreferenceManager;

/**
 * As a Refreshable, this activity can be reloaded from outside through refresh(), which reruns
 * loadData on the live screen.
 */
@SuppressLint("NonConstantResourceId")
    public class ReportActivity extends AppCompatActivity implements Refreshable, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Set once in onCreate before any chart or ad code runs; every other method reads views
     * through it, so none of them may run before onCreate.
     */
    public ActivityReportBinding binding;
    public HistoryViewModel viewModel;
    /**
     * Built in onCreate with this activity and 15; the code uses it for the D() and s() ad gates,
     * the weight unit label and unit choice, and the preferences object u.
     */
    public SettingsHelper helper;
    // The live queries of the last load, so a reload drops their observers first
    public androidx.lifecycle.LiveData allHistory, historyDates;

    // =================
    // LIFECYCLE
    // =================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first so the AppCompat delegate and saved state are restored before views are
        // inflated.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so setContentView below is what puts the root
        // on screen.
        View root = getLayoutInflater().inflate(2131558456, null, false);
        // Each lookup goes through requireView, so a layout missing any of these ids fails here
        // with a NullPointerException naming the id.
        AdView adView = (AdView) requireView(root, 2131361879);
        BarChart barChart = (BarChart) requireView(root, 2131362002);
        FrameLayout nativeAdFrame = (FrameLayout) requireView(root, 2131362268);
        LineChart lineChart = (LineChart) requireView(root, 2131362280);
        // These two views are checked for presence only and are not kept in the binding.
        requireView(root, 2131362683);
        requireView(root, 2131362699);
        TextView summaryText = (TextView) requireView(root, 2131362749);
        TextView unitText = (TextView) requireView(root, 2131362753);
        TextView idealWeightText = (TextView) requireView(root, 2131362790);
        TextView labelText = (TextView) requireView(root, 2131362797);
        TextView infoText = (TextView) requireView(root, 2131362810);
        TextView detailText = (TextView) requireView(root, 2131362812);
        TextView footerText = (TextView) requireView(root, 2131362837);
        TextView titleText = (TextView) requireView(root, 2131362884);
        View divider = requireView(root, 2131362899);
        // Casting root to RelativeLayout means the inflated layout's root must be a
        // RelativeLayout, or this throws ClassCastException.
        binding = new ActivityReportBinding((RelativeLayout) root, adView, barChart, nativeAdFrame, lineChart,
                summaryText, unitText, idealWeightText, labelText, infoText, detailText, footerText, titleText,
                divider);
        setContentView(root);

        // Logs a screen event with an empty parameter bundle each time the activity is created.
        FirebaseAnalytics.getInstance(this).logEvent("scr_report", new Bundle());

        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        helper = new SettingsHelper(this, 15);

        // Configures the line chart; it needs binding to be set, which is why it follows the
        // binding step.
        setupChart();
        setTitle(getString(2132017616));

        setupChart();
        // Selection events arrive at onValueSelected(Entry) below, which does nothing.
        binding.barChart.setOnChartValueSelectedListener(this);

        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(true);
        binding.barChart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while fewer than 60 entries are visible.
        binding.barChart.setMaxVisibleValueCount(60);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.setDragEnabled(true);
        // Scaling is off but dragging is on, so with the ten-unit visible range set below, older
        // bars are reached by scrolling sideways.
        binding.barChart.setScaleEnabled(false);
        binding.barChart.setDrawGridBackground(false);

        XAxis xAxisBar = binding.barChart.getXAxis();
        xAxisBar.position = XAxis.BOTTOM;
        xAxisBar.drawGridLines = false;
        // A granularity of 1 keeps x labels at least one unit apart, so a date label is not
        // repeated between whole x values.
        xAxisBar.granularity = 1f;
        xAxisBar.granularityEnabled = true;
        xAxisBar.setLabelCount(7);
        xAxisBar.textColor = getResources().getColor(2131099875);
        // The same formatter instance is given to the marker below, so the popup and the axis
        // format x values alike.
        DateAxisFormatter dateFormatter = new DateAxisFormatter(1);
        xAxisBar.valueFormatter = dateFormatter;

        YAxis leftAxisBar = binding.barChart.getAxisLeft();
        // Asks for about 8 labels without forcing them, letting the chart pick round steps.
        leftAxisBar.setLabelCount(8, false);
        leftAxisBar.labelPosition = YAxis.OUTSIDE_CHART;
        // Leaves 15 percent of headroom above the tallest bar so the value drawn above it is not
        // clipped.
        leftAxisBar.spaceTop = 15f;
        leftAxisBar.setAxisMinimum(0f);
        leftAxisBar.textColor = getResources().getColor(2131099875);

        YAxis rightAxisBar = binding.barChart.getAxisRight();
        rightAxisBar.drawGridLines = false;
        rightAxisBar.setLabelCount(8, false);
        rightAxisBar.textColor = getResources().getColor(2131099875);
        rightAxisBar.setAxisMinimum(0f);

        Legend legendBar = binding.barChart.getLegend();
        legendBar.verticalAlignment = 3;
        legendBar.horizontalAlignment = 1;
        legendBar.orientation = 1;
        legendBar.form = 4;
        legendBar.formSize = 9f;
        legendBar.setTextSize(11f);
        legendBar.xEntrySpace = 4f;
        legendBar.textColor = getResources().getColor(2131099875);

        MarkerView barMarker = new CaloriesMarkerView(this, dateFormatter);
        // The marker needs its chart so it can position itself within the chart's bounds when
        // shown.
        barMarker.setChartView(binding.barChart);
        binding.barChart.setMarker(barMarker);

        // At most 10 x units are shown at once; the rest are reached by dragging.
        binding.barChart.setVisibleXRangeMaximum(10f);
        binding.barChart.invalidate();

        // Data is loaded before the ad setup, so the charts and texts do not wait on ad decisions.
        loadData();
        checkAdsCase();
    }

    // Looks up a view of the inflated layout; every looked-up view is required
    private static View requireView(View root, int id) {
        // Searches root and its descendants for the id and returns null when it is absent.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    // =================
    // UI ACTIONS
    // =================

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it gets the same interstitial check
        // as the system back action.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when D() is true and the remote flag inter_report is on;
        // in that branch super.onBackPressed is not called here, so leaving the screen is left to
        // the callback.
        if (helper.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_report")) {
            AdManager.getInstance().showInterstitial(this, new ReportAdCallback(this, 1));
        } else {
            super.onBackPressed();
        }
    }

    // =================
    // DATA & UI SETUP
    // =================

    public void setupChart() {
        binding.lineChart.getDescription().setEnabled(false);
        binding.lineChart.setTouchEnabled(true);
        // A coefficient of 0.9 lets a fling keep scrolling for a while; MPAndroidChart accepts
        // values from 0 up to just below 1.
        binding.lineChart.setDragDecelerationFrictionCoef(0.9f);
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        // Dragging scrolls the chart without moving the highlight from point to point.
        binding.lineChart.setHighlightPerDragEnabled(false);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setScaleEnabled(false);
        binding.lineChart.setDrawGridBackground(false);
        binding.lineChart.invalidate();

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.position = XAxis.BOTTOM;
        xAxis.setTextSize(10f);
        xAxis.textColor = getResources().getColor(2131099655);
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = true;
        xAxis.granularity = 1f;
        xAxis.granularityEnabled = true;
        xAxis.setLabelCount(7);
        xAxis.valueFormatter = new DateAxisFormatter(0);
        xAxis.textColor = getResources().getColor(2131099875);

        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.drawGridLines = true;
        // Forcing 5 labels spaces them evenly from the axis minimum to the maximum, even if the
        // steps are not round numbers.
        leftAxis.setLabelCount(5, true);
        leftAxis.labelPosition = YAxis.OUTSIDE_CHART;
        leftAxis.spaceTop = 15f;

        // The left axis starts at zero whatever the lowest data value is.
        leftAxis.setAxisMinimum(0f);

        leftAxis.textColor = getResources().getColor(2131099875);

        YAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.drawGridLines = false;
        rightAxis.setLabelCount(5, true);
        rightAxis.textColor = getResources().getColor(2131099875);
        rightAxis.setAxisMinimum(0f);

        Legend legend = binding.lineChart.getLegend();
        legend.verticalAlignment = 3;
        legend.horizontalAlignment = 1;
        legend.orientation = 1;
        legend.form = 4;
        legend.formSize = 9f;
        legend.setTextSize(14f);
        legend.xEntrySpace = 4f;
        legend.textColor = getResources().getColor(2131099875);
    }

    public void loadData() {
        // Drop the line chart's old data sets before reloading
        if (binding.lineChart.getData() != null) {
            LineChart lineChart = binding.lineChart;
            ChartData chartData = lineChart.getData();
            ArrayList dataSets = chartData.getDataSets();
            if (dataSets != null) {
                // The data set list is emptied in place; notifyDataChanged then recomputes the
                // chart's bounds before the redraw.
                dataSets.clear();
            }
            chartData.notifyDataChanged();
            lineChart.invalidate();
        }
        binding.unitText.setText(helper.getWeightUnitLabel());

        ((LiveData) viewModel.userData.second).removeObservers(this);
        ((LiveData) viewModel.userData.second).observe(this, new ReportDataObserver(this, 0));

        // Weight for a BMI of 22.9 at the stored height, converted to pounds when A() is false
        float height = ((SharedPreferences) helper.u).getFloat("CURRENT_HEIGHT", 175f) / 100f;
        // Height is read in centimetres and turned into metres. Example: the default 175 becomes
        // 1.75, and 1.75 × 1.75 × 22.9 ≈ 70.13.
        float idealWeight = height * height * 22.9f;
        // For a non-kilogram unit the result is multiplied by 2.20462, so 70.13 becomes about
        // 154.61.
        if (!helper.isWeightInKg()) idealWeight *= 2.20462f;
        // String.format uses the default locale, so " 70.1" may show a comma as the decimal mark;
        // the unit label is appended straight after the number.
        binding.idealWeightText.setText(getString(2132017517)
                + String.format(" %.1f", idealWeight)
                + helper.getWeightUnitLabel());

        // Removing the previous query's observers before replacing the field is what keeps
        // repeated loads from adding more observers.
        if (allHistory != null) allHistory.removeObservers(this);
        allHistory = viewModel.repository.getAllHistoryItems();
        allHistory.observe(this, new ReportDataObserver(this, 1));

        // Live query over the history dates, refreshed when either history table changes
        HistoryDao historyDao = (HistoryDao) viewModel.repository.historyDao;
        // The query has no bind arguments, hence the count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate", 0);
        BaseRoomDatabase database = (HistoryDatabase_Impl) historyDao.database;
        String[] tableNames = {"HistoryItem", "HistoryDate"};
        // The callable runs this query whenever the live data needs fresh results.
        HistoryQueryCallable callable = new HistoryQueryCallable(historyDao, query, 0);
        if (historyDates != null) historyDates.removeObservers(this);
        // Room's invalidation tracker reruns the callable inside a transaction whenever either
        // listed table changes, while the LiveData is active.
        historyDates = database.getInvalidationTracker().createLiveData(tableNames, true, callable);
        historyDates.observe(this, new ReportDataObserver(this, 2));
    }

    // =================
    // ADS
    // =================

    private void checkAdsCase() {
        // When D() is false, both ad views are hidden in the final else branch and no banner or
        // native ad is requested.
        if (helper.D()) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("banner_report")) {
                // The banner starts hidden even when its flag is on; a request is made only when
                // D() and s() are both true.
                binding.adView.setVisibility(View.GONE);
                if (helper.D() && helper.s()) {
                    AdRequest.Builder adConfig = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(adConfig);
                    binding.adView.loadAd(adRequest);
                    // AdController(0, this) is registered as this banner's ad listener.
                    binding.adView.setAdListener(new AdController(0, this));
                }
            } else {
                binding.adView.setVisibility(View.GONE);
            }

            // When native_report is off, the native frame is hidden and no native request is made.
            if (FirebaseRemoteConfig.getInstance().getBoolean("native_report")) {
                if (helper.D()) {
                    if (FirebaseRemoteConfig.getInstance().getBoolean("native_report")) {
                        AdManager adManager = AdManager.getInstance();
                        // Three native ad unit ids are passed together with a ReportAdCallback
                        // built from this activity.
                        adManager.loadNativeAds(this,
                                "ca-app-pub-0000000000000000/NATIVE_REPORT_AD_UNIT_1",
                                "ca-app-pub-0000000000000000/NATIVE_REPORT_AD_UNIT_2",
                                "ca-app-pub-0000000000000000/NATIVE_REPORT_AD_UNIT_3",
                                new ReportAdCallback(this, 0));
                    }
                }
            } else {
                binding.nativeAdFrame.setVisibility(View.GONE);
            }
        } else {
            binding.nativeAdFrame.setVisibility(View.GONE);
            binding.adView.setVisibility(View.GONE);
        }

        // Interstitial
        if (getIntent().getIntExtra("request_ads", 0) == 0) {
            // The interstitial is preloaded only when the intent's request_ads extra is 0 or
            // absent, and only under the same D() and inter_report test that onBackPressed
            // applies.
            if (helper.D() && FirebaseRemoteConfig.getInstance().getBoolean("inter_report")) {
                AdManager adsManager = AdManager.getInstance();
                adsManager.loadInterstitialAds(this, "INTER_REPORT_AD_UNIT_1", "INTER_REPORT_AD_UNIT_2",
                        "INTER_REPORT_AD_UNIT_3", new AdCallback(7));
            }
        }
    }

    // =================
    // CHART REQUIRED METHODS
    // =================

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    /**
     * Empty bodies are required by the seek bar listener interface; this class registers no seek
     * bar.
     */
    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
    @Override public void onValueSelected(Entry entry) {}

    // =================
    // LANGUAGE SUPPORT
    // =================

    @Override public void attachBaseContext(Context newBase) {
        // The default preferences are read from newBase, since this activity's own resources are
        // not set up until super.attachBaseContext runs.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = settings.getString("ST_LANGUAGE", "");
        // A stored value of two or more characters is cut to its first two. An empty value, or
        // one of one character, falls back to the device language.
        if (!language.isEmpty() && language.length() >= 2) language = language.substring(0, 2);
        else language = Locale.getDefault().getLanguage();
        // The wrapped context carries the chosen language, so resources for this screen load in
        // that language.
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(newBase, language));
    }

    /**
     * Reruns the full load; loadData's observer removal makes repeated refreshes add no extra
     * observers.
     */
    @Override public void refresh() { loadData(); }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copying the base context's configuration and then restoring only uiMode means the
            // override keeps just its ui mode, and everything else, including the wrapped locale,
            // comes from the base context.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
