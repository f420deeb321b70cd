package com.talnotec.hiphop.hiphopworkout.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import app.chartdata.ChartSeries;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;
import common.DbTask;
import config.AdRequestConfig;
import java.util.function.BooleanSupplier;
import model.HistoryDate;
import model.HistoryItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import u2.g_2;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chartsShowTheSavedWorkoutsAndIdealWeight() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A workout saved the way WorkoutActivity saves it, on a day of its own (day 1000 since the epoch).
        HistoryItem item = new HistoryItem();
        item.name = "Quick Groove - Level 1";
        item.dateId = 1000;
        item.calories = 321;
        item.duration = 600;
        AdRequestConfig repository = new AdRequestConfig(app);
        HistoryDatabase.databaseWriteExecutor.submit(new DbTask(repository, 22, item)).get();
        HistoryDatabase.databaseWriteExecutor.submit(new DbTask(repository, 21, new HistoryDate(1000))).get();

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                new Intent(app, ReportActivity.class).putExtra("request_ads", 1)).setup().get();
        await(() -> report.binding.barChart.getData() != null && report.binding.infoText.length() > 0);
        float kcal = -1;
        for (Object entry : ((ChartSeries) report.binding.barChart.getData().getDataSets().get(0)).entries) {
            if (((g_2) entry).getX() == 1000f) {
                kcal = ((g_2) entry).getY();
            }
        }
        assertEquals(321f, kcal, 0f);
        int workouts;
        try (Cursor c = HistoryDatabase.getDatabase(app).getOpenHelper().getReadableDatabase().query("SELECT * FROM HistoryItem")) {
            workouts = c.getCount();
        }
        assertEquals(workouts + " workouts", report.binding.infoText.getText().toString().split(",")[0]);
        // BMI 22.9 at the default 175 cm: 70.1 kg, or 154.6 lb when weights are shown in pounds.
        assertEquals(app.getString(R.string.ideal_weight) + " 70.1Kg", report.binding.idealWeightText.getText().toString());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("WEIGHT_UNIT_KG", false).commit();
        report.refresh();
        assertEquals(app.getString(R.string.ideal_weight) + " 154.6Lb", report.binding.idealWeightText.getText().toString());
        assertEquals("Lb", report.binding.unitText.getText().toString());
    }
}
