/*
 * Runs a food diary screen with a bar chart of daily calories, a progress bar measured against the
 * calorie goal, a list of foods read from resource arrays, and four fixed meal time slots.
 * onCreate checks and binds the layout, sets up the chart and both lists, then stores records for
 * the last 80 days on an io thread and reports back on the main thread through
 * DayCaloriesObserver. showDay is the one place the shown day changes: onCreate calls it for
 * today, and a tap on a chart bar calls it with that bar's x value. Days are counted as whole days
 * since the epoch, as TimeUnit.MILLISECONDS.toDays gives them. When pendingBack is true, the next
 * onResume clears it and goes back without the ad check.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.listener.ConfirmDialogClickListener;
import app.listener.NavigationFinishTask;

import app.task.DaoTask;

import app.model.DayTotals;
import app.model.MealRecord;
import model.Meal;

import app.data.FoodDao;
import app.data.FoodFavoriteCallable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.StackedView;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import app.ui.callback.ActivityClickListener;
import app.report.DateAxisFormatter;
import ads.AdManager;
import ads.AdCallback;
import app.food.callbacks.CalorieMarkerView;
import app.food.callbacks.DayCaloriesObserver;
import app.food.callbacks.MealAdapter;
import app.food.callbacks.MealLogViewModel;
import app.food.callbacks.NutritionObserver;

import app.ui.adapter.ItemAdapter;
import decoration.DividerDecoration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import completable.SubscribeOnObserver;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import dialog.AlertDialogBuilder;

import alert.AlertParams;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.preference.PreferenceManager;

/**
 * Listens for chart taps, so selecting a bar switches the shown day through onValueSelected.
 */
@SuppressLint("NonConstantResourceId")
public class FoodActivity extends AppCompatActivity implements OnChartValueSelectedListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the views found in onCreate; each use casts the field back to its concrete view type.
     */
    public FoodDao binding;
    public SettingsHelper settings;
    public NumberPicker goalPicker;
    /**
     * Filled from R.array.cat_meal and handed to the time-slot adapter as its labels.
     */
    public String[] mealTitles;
    public MealLogViewModel viewModel;
    /**
     * One shared instance; showDay sets its time zone to UTC before every format call.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());

    // Food library
    public ArrayList<Meal> foods;
    public ItemAdapter foodAdapter;

    // Meal time slots
    public MealAdapter timeSlotAdapter;

    public float totalCalories = 0;
    /**
     * Day number last passed to showDay; stays 0 until onCreate calls showDay for today.
     */
    public long selectedDay = 0;
    /**
     * Boxed flag read in onResume, where a true value triggers one deferred back navigation.
     */
    public Boolean pendingBack = false;

    /**
     * The override takes every setting from the base context except uiMode, which keeps the value
     * asked for, so only the ui mode differs from the base configuration.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            // Keep the requested ui mode while taking the base context's configuration
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * Runs before onCreate, so every resource loaded later already uses the wrapped locale.
     */
    @Override
    public final void attachBaseContext(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // A stored language is used when it has at least two characters, and then only its first
        // two letters, so "en_US" gives "en" and "fr" stays "fr". An empty value falls back to the
        // device language.
        super.attachBaseContext(com.bumptech.glide.LocaleHelper.wrap(context,
                !language.isEmpty() && language.length() >= 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage()));
    }

    /**
     * Order matters: binding must exist before the views are set up, and showDay runs last because
     * it needs binding and viewModel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; the root is the NestedScrollView that becomes the content
        // view.
        View root = getLayoutInflater().inflate(2131558438, null, false);
        StackedView stackedView = (StackedView) requireView(root, 2131361921);
        BarChart chart = (BarChart) requireView(root, 2131361922);
        // Views whose results are not kept are still looked up, so a layout missing any of them
        // fails here.
        requireView(root, 2131361923);
        ProgressBar progressBar = (ProgressBar) requireView(root, 2131362495);
        RecyclerView foodList = (RecyclerView) requireView(root, 2131362527);
        RecyclerView mealList = (RecyclerView) requireView(root, 2131362531);
        requireView(root, 2131362740);
        // The six labels are passed to FoodDao in this order, so the order must match its
        // constructor's parameters.
        int[] labelIds = {2131362752, 2131362761, 2131362780, 2131362787, 2131362806, 2131362835};
        TextView[] labels = new TextView[labelIds.length];
        for (int i = 0; i < labelIds.length; i++) {
            labels[i] = (TextView) requireView(root, labelIds[i]);
        }
        requireView(root, 2131362842);
        requireView(root, 2131362872);
        NestedScrollView scrollView = (NestedScrollView) root;
        binding = new FoodDao(scrollView, stackedView, chart, progressBar, foodList, mealList,
                labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        setContentView(scrollView);

        // Records that this screen was opened.
        FirebaseAnalytics.getInstance(this).logEvent("scr_food", new Bundle());
        mealTitles = getResources().getStringArray(R.array.cat_meal);
        settings = SettingsHelper.getInstance(this);
        // Scoped to this activity, so the same view model outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(MealLogViewModel.class);
        ((RecyclerView) binding.foodList).setNestedScrollingEnabled(false);
        ((RecyclerView) binding.mealList).setNestedScrollingEnabled(false);
        ((RecyclerView) binding.foodList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ((ProgressBar) binding.progressBar).setMax(settings.getCalorieGoal());
        ((ProgressBar) binding.progressBar).setProgress(0);
        ((TextView) binding.actionText).setOnClickListener(new ActivityClickListener(23, this));

        // Ads
        if (settings.D() && settings.s()){
            // Interstitials load only when both settings checks pass; onBackPressed tests just the
            // first of them.
            AdManager.getInstance().loadInterstitialAds(this,
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002",
                    "ca-app-pub-0000000000000000/0000000003",
                    new AdCallback(7));
        }

        ((BarChart) binding.chart).setOnChartValueSelectedListener(this);
        ((BarChart) binding.chart).setDrawBarShadow(false);
        ((BarChart) binding.chart).setDrawValueAboveBar(true);
        ((BarChart) binding.chart).getDescription().enabled = false; // disable the description label
        ((BarChart) binding.chart).setMaxVisibleValueCount(60);
        ((BarChart) binding.chart).setPinchZoom(false);
        ((BarChart) binding.chart).setDrawGridBackground(false);
        ((BarChart) binding.chart).setDragEnabled(true);
        ((BarChart) binding.chart).setScaleEnabled(false);
        ((BarChart) binding.chart).setDrawGridBackground(false);

        // X-axis
        XAxis xAxis = ((BarChart) binding.chart).getXAxis();
        xAxis.position = 2;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = true;
        // A granularity of 1 keeps axis labels on whole x values, one per day number.
        xAxis.granularity = 1f;
        xAxis.granularityEnabled = true;
        xAxis.setLabelCount(7);
        xAxis.valueFormatter = new DateAxisFormatter(2);
        xAxis.textColor = getResources().getColor(R.color.white);

        // Left Y-axis
        YAxis axisLeft = ((BarChart) binding.chart).getAxisLeft();
        axisLeft.drawGridLines = true;
        axisLeft.setLabelCountForced(5, true);
        axisLeft.labelPosition = 1;
        // Leaves 15 percent of headroom above the highest bar.
        axisLeft.spaceTop = 15f;
        // Lets the axis minimum follow the data instead of a fixed value.
        axisLeft.resetAxisMinimum();
        axisLeft.textColor = getResources().getColor(R.color.white);

        // Right Y-axis
        YAxis axisRight = ((BarChart) binding.chart).getAxisRight();
        axisRight.drawGridLines = false;
        axisRight.setLabelCountForced(5, true);
        axisRight.textColor = getResources().getColor(R.color.white);
        axisRight.resetAxisMinimum();

        // Legend
        Legend legend = ((BarChart) binding.chart).getLegend();
        legend.verticalAlignment = 3;
        legend.horizontalAlignment = 1;
        legend.orientation = 1;
        legend.form = 4;
        legend.formSize = 9f;
        legend.setTextSize(14f);
        legend.xEntrySpace = 4f;
        legend.textColor = getResources().getColor(R.color.white);

        // MarkerView - show value
        MarkerView marker = new CalorieMarkerView(this);
        // Tying the marker to the chart lets it place itself inside the chart bounds.
        marker.setChartView((BarChart) binding.chart);
        ((BarChart) binding.chart).setMarker(marker);

        ((BarChart) binding.chart).setVisibleXRangeMaximum(10);
        ((BarChart) binding.chart).invalidate();

        // ===== Food library =====
        foods = new ArrayList<>();
        // Each entry is the resource id of an inner typed array describing one food; indices 0 to
        // 2 are text, 3 to 5 floats, 6 to 8 text.
        TypedArray array_foods = getResources().obtainTypedArray(R.array.food_array);
        for (int i=0; i< array_foods.length(); i++) {
            int id_library = array_foods.getResourceId(i , 0);
            // Inner arrays are read one by one and recycled on the same pass, as TypedArray
            // requires.
            TypedArray library = getResources().obtainTypedArray(id_library);
            String entry = library.getString(0);
            String name_en = library.getString(1);
            String name_vi = library.getString(2);
            String fat = library.getString(6);
            String protein =library.getString(7);
            String carb = library.getString(8);
            // A float missing at an index defaults to 0, so a short array gives a food with zero
            // amounts.
            float calories_amount = library.getFloat(3,0);
            float carb_amount = library.getFloat(4,0);
            float fat_amount = library.getFloat(5,0);
            Meal item = new Meal(entry,name_en,name_vi,fat,protein,carb,calories_amount,carb_amount,fat_amount);
            // Every library food starts with no amount chosen.
            item.amount = 0f;
            foods.add(item);
            library.recycle();
        }
        array_foods.recycle();

        foodAdapter = new ItemAdapter(2);
        // The adapter holds the same list object, so later changes to foods show up in it.
        foodAdapter.items = foods;
        ((RecyclerView) binding.foodList).setAdapter(foodAdapter);

        // ===== Meal time slots =====
        MealAdapter mealAdapter = new MealAdapter();
        // Times, icons and the four records below all go by the same index, 0 to 3, so the three
        // must stay the same length.
        String[] times = {"08:00", "12:00", "18:00", "20:00"};
        mealAdapter.times = times;
        mealAdapter.icons = new int[]{2131230989, 2131231058, 2131231005, 2131231097};
        // Slots start on day 0 until another day is chosen.
        mealAdapter.selectedDate = 0L;
        mealAdapter.labels = mealTitles;
        mealAdapter.activity = this;
        ArrayList<MealRecord> slots = new ArrayList<>();
        mealAdapter.items = slots;
        // Each slot holds its day, its index, an empty list of foods and its time.
        slots.add(new MealRecord(mealAdapter.selectedDate, 0, new ArrayList<>(), times[0]));
        slots.add(new MealRecord(mealAdapter.selectedDate, 1, new ArrayList<>(), times[1]));
        slots.add(new MealRecord(mealAdapter.selectedDate, 2, new ArrayList<>(), times[2]));
        slots.add(new MealRecord(mealAdapter.selectedDate, 3, new ArrayList<>(), times[3]));
        timeSlotAdapter = mealAdapter;
        ((RecyclerView) binding.mealList).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.mealList).addItemDecoration(new DividerDecoration(this), -1);
        ((RecyclerView) binding.mealList).setAdapter(timeSlotAdapter);

        // ===== Day records =====
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        // Entry 0 is today and entry 79 is 79 days back; Calendar.add moves across month and year
        // ends, so five days before March 2 lands in February.
        ArrayList<DayTotals> days = new ArrayList<>();

        // Last 80 days
        for (int i = 0; i < 80; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -i);
            long day = TimeUnit.MILLISECONDS.toDays(c.getTimeInMillis());
            days.add(new DayTotals(day));
        }

        // Store the day records in the background, then report back on the main thread
        FoodDao dao = (FoodDao) viewModel.repository.dao;
        DaoTask insertDays = new DaoTask(dao, 3, days);
        Completable completable = Completable.fromCallable(insertDays);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Completable observeOn = completable.observeOn(mainThread);
        Scheduler background = Schedulers.io();
        // Throws a NullPointerException with this message if the io scheduler is null.
        ObjectHelper.requireNonNull(background, "scheduler is null");
        DayCaloriesObserver onDone = new DayCaloriesObserver(this, today);
        // Wraps onDone as the final observer that receives completion or error.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onDone);
        try {
            // Joins the final observer to the main-thread completable; it starts nothing until it
            // runs.
            SubscribeOnObserver parent = new SubscribeOnObserver(observer, observeOn);
            // Sets parent as the observer's single upstream, so disposing the observer also
            // disposes parent.
            DisposableHelper.setOnce(observer, parent);
            // parent runs on the io thread and subscribes there, so insertDays runs on io while
            // onDone runs on the main thread.
            Disposable scheduled = background.scheduleDirect(parent);
            SequentialDisposable task = parent.task;
            // Storing the scheduled work in parent.task means disposal also cancels work not yet
            // started.
            DisposableHelper.replace(task, scheduled);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
        }

        showDay(today);
    }

    // Finds a required view of the inflated layout or fails with its resource name
    private static View requireView(View root, int id) {
        // Searches the children of root for the id and throws a NullPointerException naming the
        // resource when it is not found.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final void onBackPressed() {
        // Ads
        if(settings.D()){
            // While the first settings check is true, back shows an interstitial and passes
            // NavigationFinishTask in place of the normal back step.
            AdManager.getInstance().showInterstitial(this, new NavigationFinishTask(this, 2));
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingBack){
            pendingBack = false;
            // Calls the super version so the ad check in this class's onBackPressed is skipped.
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_food, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handled items return true at the end; items not handled here fall through to the
        // superclass.
        if (id == R.id.action_my_meals) {

            // Start the MyFoodActivity
            startActivity(new Intent(this, MyFoodActivity.class));

        } else if (id == R.id.action_goal) {

            // Daily goal dialog
            AlertDialogBuilder dialog = new AlertDialogBuilder(this);
            View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_goal , null);
            // A new picker replaces the field each time the dialog opens.
            goalPicker = dialogLayout.findViewById(R.id.goal_picker);

            // Goals can be set from 100 to 9000, and 1850 is used when settings is null.
            goalPicker.setMinValue(100);
            goalPicker.setMaxValue(9000);

            goalPicker.setValue(settings == null ? 1850 : settings.getCalorieGoal());
            String title = getString(R.string.nt_set_daily_goal);
            AlertParams params = dialog.params;
            params.title = title;
            params.view = dialogLayout;
            // A null listener means Cancel only closes the dialog.
            dialog.setNegativeButton("Cancel", null );
            dialog.setPositiveButton(getString(R.string.all_okay), new ConfirmDialogClickListener(3, this) );
            dialog.show();
        } else {
            // The up arrow goes through onBackPressed, so it follows the same ad path as the back
            // key.
            if(item.getItemId() == android.R.id.home){
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Each call registers two new LiveData observers tied to this activity's lifecycle, one for
     * the day's meals and one for the DayMeal row.
     */
    public final void showDay(long day) {
        selectedDay = day;
        TextView title = (TextView) binding.dateText;
        // The day number is turned back into millis and formatted in the device locale, for
        // example "Mon, January-05". The millis are that day's UTC midnight, so they are read in
        // UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Day 0 formats as "Thu, January-01".
        title.setText(dateFormat.format(new Date(TimeUnit.DAYS.toMillis(day))));
        viewModel.getMealsByDay(day).observe(this, new NutritionObserver(this, 0));
        FoodDao dao = (FoodDao) viewModel.repository.dao;
        // The statement takes one argument, bound at index 1 to the day number.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DayMeal where date=?", 1);
        query.bindLong(1, day);
        BaseRoomDatabase database = (RecipeDatabase_Impl) dao.database;
        // The live data reruns the query whenever either table changes.
        String[] tables = {"Meal", "DayMeal"};
        // The callable runs the bound query through dao, and its results go to the second
        // NutritionObserver.
        FoodFavoriteCallable callable = new FoodFavoriteCallable(dao, query, 6);
        database.getInvalidationTracker().createLiveData(tables, true, callable).observe(this, new NutritionObserver(this, 1));
    }

    @Override
    public final void onValueSelected(Entry entry) {
        // The bar's x value is read as a day number; casting to long drops any fraction.
        final long dayNumber = (long) entry.x;
        showDay(dayNumber);

    }

}
