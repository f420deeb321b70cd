/*
 * Tests the report screen's charts and texts against data written through the app's own storage
 * paths. A history item and its date are written with DbTask on HistoryDatabase's write executor,
 * and a weight is saved through WeightUnitsViewModel. ReportActivity is then built and polled
 * until both charts hold the expected days and the info text is set. The totals text is checked
 * against a count and sums queried from the same database. Turning WEIGHT_UNIT_KG off and calling
 * refresh must convert the ideal weight, the unit text and the weight chart to pounds.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.github.mikephil.charting.data.DataSet;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;
import com.github.mikephil.charting.charts.BarLineChartBase;
import common.DbTask;
import history.HistoryRepository;
import history.WeightUnitsViewModel;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.HistoryDate;
import model.HistoryItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.github.mikephil.charting.data.Entry;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), idling the main looper each time so results
     * posted from background loads are delivered. On timeout it returns without failing, leaving
     * the assertions to report it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chartsShowTheSavedWorkoutsAndIdealWeight() throws Exception {
        android.app.Application app = WorkoutActivityTest.prepare();
        // A workout saved the way WorkoutActivity saves it, on a day of its own (day 1000 since the epoch).
        HistoryItem item = new HistoryItem();
        item.name = "Quick Groove - Level 1";
        item.dateId = 1000;
        item.calories = 321;
        item.duration = 600;
        HistoryRepository repository = new HistoryRepository(app);
        // get() blocks until each write finishes, so both rows exist before the screen queries
        // them.
        HistoryDatabase.databaseWriteExecutor.submit(new DbTask(repository, 22, item)).get();
        HistoryDatabase.databaseWriteExecutor.submit(new DbTask(repository, 21, new HistoryDate(1000))).get();

        // A weight saved today the way the weight dialog saves it.
        new WeightUnitsViewModel().saveMeasurement(app, 70f, 175f);
        // Days since the epoch, the x value the weight chart is expected to use for today's entry.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(app, ReportActivity.class).putExtra("request_ads", 1)).setup().get();
        // Waits on all three, because the two charts and the text may fill at different times.
        await(() -> y(report.binding.barChart, 1000) != null && y(report.binding.lineChart, today) != null
                && report.binding.infoText.length() > 0);
        assertEquals(321f, y(report.binding.barChart, 1000), 0f);
        assertEquals(70f, y(report.binding.lineChart, today), 0f);
        // Totals of every stored workout.
        try (Cursor c = HistoryDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*), SUM(calories), SUM(duration) FROM HistoryItem")) {
            c.moveToFirst();
            // The summed duration is divided by 60 with integer division, so 600 gives 10 and 659
            // would also give 10.
            assertEquals(app.getString(R.string.report_totals, c.getInt(0), c.getInt(1), c.getInt(2) / 60),
                    report.binding.infoText.getText().toString());
        }
        // BMI 22.9 at the default 175 cm: 70.1 kg, or 154.6 lb when weights are shown in pounds.
        assertEquals(app.getString(R.string.ideal_weight) + " 70.1Kg", report.binding.idealWeightText.getText().toString());
        // commit() writes at once, so refresh reads the new unit.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("WEIGHT_UNIT_KG", false).commit();
        report.refresh();
        assertEquals(app.getString(R.string.ideal_weight) + " 154.6Lb", report.binding.idealWeightText.getText().toString());
        assertEquals("Lb", report.binding.unitText.getText().toString());
        // The weight is stored as 70 kg and shown in pounds at 2.20462 per kg, about 154.32.
        assertEquals(70f * 2.20462f, y(report.binding.lineChart, today), 0.01f);
    }

    /** The value a chart shows for day x, or null. */
    private static Float y(BarLineChartBase chart, long x) {
        if (chart.getData() == null) {
            return null;
        }
        // Only the first data set of the chart is searched.
        for (Object entry : ((DataSet) chart.getData().getDataSets().get(0)).entries) {
            // The day number is widened to float for the comparison, which stays exact for day
            // counts far below 2^24.
            if (((Entry) entry).getX() == x) {
                return ((Entry) entry).getY();
            }
        }
        return null;
    }
}
