/*
 * Turns LiveData results into the report screen's charts and totals. One observer is registered
 * per data stream, and kind decides how the untyped list is cast and where it goes. Weight and
 * calorie series become chart entries whose x is the stored date value. An empty or null list
 * clears the chart instead of drawing a data set, and the totals kind only writes one line of
 * text.
 */
package app.report;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import model.UserObject;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import model.DateWithItems;
import model.HistoryItem;

/**
 * Data of ReportActivity, picked by kind: 0 the stored weights draw the weight line chart, 1 all
 * workouts fill the totals (workouts, kcal, minutes), 2 the workout days draw the calorie bar
 * chart, one bar per day.
 */
public final class ReportDataObserver implements Observer<Object> {
    public final ReportActivity activity;
    public final int kind;

    public ReportDataObserver(ReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ReportActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Raw lists are used because one method handles three element types. Pairing a
                // kind with the wrong stream throws ClassCastException on the first element.
                ArrayList entries = new ArrayList();
                if (value != null) {
                    // Weights are stored in kg and shown in lb when the metric flag is off.
                    boolean metric = activity.helper.isWeightInKg();
                    for (Object item : (List) value) {
                        UserObject user = (UserObject) item;
                        // Example: 70 kg in imperial mode plots as 154.32 lb.
                        entries.add(new BarEntry(user.date, metric ? user.weight : user.weight * 2.20462f));
                    }
                }
                LineChart lineChart = activity.binding.lineChart;
                // Clearing the data shows the chart's empty state instead of leaving the previous
                // series on screen.
                if (entries.isEmpty()) {
                    lineChart.setData(null);
                    lineChart.invalidate();
                    return;
                }
                // The unit label doubles as the data set's legend name.
                LineDataSet dataSet = new LineDataSet(entries, activity.helper.getWeightUnitLabel());
                dataSet.calculateBounds();
                dataSet.setColor(activity.getResources().getColor(2131099875));
                dataSet.setLineWidth(2f);
                dataSet.setCircleRadius(3f);
                dataSet.setValueTextColor(activity.getResources().getColor(2131099875));
                ArrayList dataSets = new ArrayList();
                dataSets.add(dataSet);
                lineChart.setData(new LineData(dataSets));
                lineChart.invalidate();
                break;
            }
            case 1: {
                int workouts = 0;
                int calories = 0;
                long seconds = 0;
                if (value != null) {
                    for (Object item : (List) value) {
                        HistoryItem history = (HistoryItem) item;
                        // Each list element counts as one workout.
                        workouts++;
                        calories += history.getCalories();
                        seconds += history.getDuration();
                    }
                }
                // summaryText is the "Calories burned" heading of the bar chart; the totals take one line
                // below the weight instead.
                activity.binding.infoText.setText(activity.getString(R.string.report_totals, workouts, calories, seconds / 60));
                break;
            }
            case 2:
            default: {
                ArrayList entries = new ArrayList();
                if (value != null) {
                    for (Object item : (List) value) {
                        DateWithItems day = (DateWithItems) item;
                        // A day with null items still gets a bar of 0, so the day keeps its place
                        // on the axis.
                        float calories = 0f;
                        if (day.items != null) {
                            for (HistoryItem history : day.items) {
                                calories += history.getCalories();
                            }
                        }
                        // x is the day count, the unit DateAxisFormatter reads for its labels.
                        entries.add(new BarEntry(day.date.days, calories));
                    }
                }
                BarChart barChart = activity.binding.barChart;
                if (entries.isEmpty()) {
                    barChart.setData(null);
                    barChart.invalidate();
                    return;
                }
                DataSet series = new BarDataSet("Calories", entries);
                series.calculateBounds();
                ArrayList colors = series.colors;
                // Replaces the default colour list so every bar takes the single theme colour.
                colors.clear();
                colors.add(activity.getResources().getColor(2131099875));
                series.setValueTextColor(activity.getResources().getColor(2131099747));
                ArrayList dataSets = new ArrayList();
                dataSets.add(series);
                BarData chartData = new BarData(dataSets);
                chartData.setValueTextSize(10.0f);
                // Each bar takes 0.9 of the one-day spacing, leaving a small gap.
                chartData.barWidth = 0.9f;
                barChart.setData(chartData);
                // At most 10 days are visible at once, and older days are reached by scrolling.
                barChart.setVisibleXRangeMaximum(10f);
                // Scrolls to the latest days.
                barChart.moveViewToX(barChart.getXChartMax());
                break;
            }
        }
    }
}
