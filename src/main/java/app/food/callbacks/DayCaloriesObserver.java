/*
 * Serves as three callbacks that share one pair of fields, a target object and a long time, with
 * the constructor choosing the role. Built with a FoodActivity, run() calls observeDayMeals, which
 * watches the DayMeal table through Room's invalidation tracker and registers a fresh instance as
 * the LiveData observer. That instance's onChanged then redraws the day-calories bar chart. Built
 * with a BackendContext, apply() writes next_request_ms into transport_contexts for that backend
 * and priority. Each method casts target to the type its own path expects, so calling a method
 * meant for the other role fails with ClassCastException.
 */
package app.food.callbacks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase_Impl;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import app.data.FoodDao;
import app.data.FoodFavoriteCallable;
import app.delivery.DeliveryPriority;
import app.eventstore.DatabaseFunction;
import app.mapping.PriorityValues;
import app.model.DayTotals;
import room.BaseRoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.transport.BackendContext;

import java.util.ArrayList;
import java.util.List;

public final class DayCaloriesObserver implements androidx.lifecycle.Observer, DatabaseFunction, io.reactivex.functions.Action {
    /**
     * Holds either a FoodActivity or a BackendContext, set by whichever constructor ran; it is
     * never reassigned.
     */
    public final Object target;
    /**
     * In the chart path this is the x position of the placeholder bar and the base of the axis
     * maximum; in the database path it is the stored next_request_ms value.
     */
    public final long time;

    public DayCaloriesObserver(long time, BackendContext target) {
        this.time = time;
        this.target = target;
    }

    public DayCaloriesObserver(FoodActivity activity, long time) {
        this.target = activity;
        this.time = time;
    }

    public void observeDayMeals() {
        FoodActivity activity = (FoodActivity) target;
        FoodDao foodDao = activity.viewModel.repository.dao;
        // getClass() throws NullPointerException here if the dao is null, before any query is
        // built.
        foodDao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from DayMeal", 0);
        BaseRoomDatabase roomDatabase = (RecipeDatabase_Impl) foodDao.database;
        FoodFavoriteCallable favoriteCallable = new FoodFavoriteCallable(foodDao, query, 5);
        // The observer is bound to the activity's lifecycle, so Room re-runs the query whenever
        // DayMeal changes while the activity is active, and the new observer's onChanged receives
        // each new list.
        roomDatabase.getInvalidationTracker().createLiveData(new String[]{"DayMeal"}, false, favoriteCallable).observe(activity, new DayCaloriesObserver(activity, this.time));
    }

    /** Action run when the day rows are stored: starts observing them. */
    @Override
    public void run() {
        observeDayMeals();
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(this.time));
        // The two arguments fill the where clause's placeholders in order: first the backend name,
        // then the priority mapped to its integer by PriorityValues.
        String[] whereArgs = new String[2];
        BackendContext context = (BackendContext) this.target;
        whereArgs[0] = context.backendName;
        DeliveryPriority priority = context.priority;
        whereArgs[1] = String.valueOf(PriorityValues.toInt(priority));
        // Insert the row when no existing one was updated.
        if (sqLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", whereArgs) < 1) {
            // The insert reuses contentValues, which already holds next_request_ms, so the new row
            // gets all three columns.
            contentValues.put("backend_name", context.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityValues.toInt(priority)));
            sqLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public void onChanged(Object value) {
        // Each DayTotals becomes one bar at x = date with height = calories. A null or empty list
        // still yields one bar of height 0 at x = time, so the chart always gets a data set.
        List<DayTotals> list = (List) value;
        FoodActivity activity = (FoodActivity) this.target;
        activity.getClass();
        ArrayList entries = new ArrayList();
        long time = this.time;
        if (list != null && list.size() > 0) {
            for (DayTotals dayTotals : list) {
                entries.add(new BarEntry(dayTotals.date, dayTotals.calories));
            }
        } else {
            entries.add(new BarEntry(time, 0.0f));
        }
        DataSet series = new BarDataSet("Day Calories", entries);
        // The entry list is assigned to the field before calculateBounds, which computes the set's
        // minimum and maximum from it.
        series.entries = entries;
        series.calculateBounds();
        int color = activity.getResources().getColor(2131099875);
        ArrayList colors = series.colors;
        // The colour list is cleared first, so the set draws every bar in the single colour looked
        // up just above.
        colors.clear();
        colors.add(Integer.valueOf(color));
        series.setValueTextColor(activity.getResources().getColor(2131099747));
        ArrayList dataSets = new ArrayList();
        dataSets.add(series);
        BarData chartData = new BarData(dataSets);
        chartData.setValueTextSize(10.0f);
        chartData.barWidth = 0.9f;
        AxisBase xAxis = ((BarChart) activity.binding.chart).getXAxis();
        // The x-axis maximum is pinned one past time, and range is recomputed by hand because the
        // fields are set directly. For example, time 20 with minimum 0 gives maximum 21 and range
        // 21.
        float axisMaximum = (float) (time + 1);
        xAxis.customMaximum = true;
        xAxis.maximum = axisMaximum;
        xAxis.range = Math.abs(axisMaximum - xAxis.minimum);
        ((BarChart) activity.binding.chart).setData(chartData);
        ((BarChart) activity.binding.chart).setVisibleXRangeMaximum(10.0f);
        // At most 10 x units show at once, and the view then scrolls to the chart's largest x, so
        // the newest bars are in view.
        BarChart barChart = (BarChart) activity.binding.chart;
        barChart.moveViewToX(barChart.getXChartMax());
    }
}
