/*
 * Runs WorkoutActivity end to end on plan index 2 under Robolectric, advancing the paused main
 * looper's clock so countdowns and timed actions can finish. Its static helpers are shared with
 * WorkoutRulesTest. prepare makes media playable and resets the view-model factory, and
 * startFromPreview reaches the workout through PreviewActivity's Start button. screen reduces the
 * current state to a string such as "Rest 1", and countRows polls the history database. One test
 * finishes every action and checks the activities started, the HistoryItem and the saved rows. The
 * other quits halfway and checks that the resume point and an unfinished history row are kept.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;
import java.time.Duration;
import model.HistoryItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    private FitnessApplication app;

    @Before
    public void setUp() {
        // Runs before each test, so the media provider and the factory reset apply to every test
        // in this class.
        app = prepare();
    }

    /** Every raw sound and video is playable (one hour long); view models get this test's application. */
    public static FitnessApplication prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // lifecycle 2.2 keeps the first application it was given in a static factory, which outlives a test.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        return (FitnessApplication) RuntimeEnvironment.getApplication();
    }

    /** Opens plan 2 ("Quick Groove", one day of 6 actions) in the preview and taps Start. */
    public static WorkoutActivity startFromPreview(FitnessApplication app) {
        // DAY_NUMBER 0 is this plan's first and only day.
        Intent toPreview = new Intent(app, PreviewActivity.class)
                .putExtra("PLAN", app.repository.getWorkoutPlans().get(2)).putExtra("DAY_NUMBER", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        preview.findViewById(R.id.btn_start).performClick();
        // Runs the work the click queued, so the workout intent has been started before it is
        // read.
        idle(0);
        // Robolectric only records the started intent, so it is built into a real WorkoutActivity
        // here.
        return Robolectric.buildActivity(WorkoutActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Joins the tag of the fragment in frame_exercise with currentIndex. For example, "Rest 0" is
     * the rest screen before the first action and "Ready 3" is the fourth action playing. It
     * throws if no fragment is in the frame.
     */
    public static String screen(WorkoutActivity w) {
        Fragment f = w.getSupportFragmentManager().findFragmentById(R.id.frame_exercise);
        return f.getTag() + " " + w.currentIndex;
    }

    /**
     * idle(0) runs tasks that are already due without moving the clock, so the screen has changed
     * by the next assertion.
     */
    public static void click(WorkoutActivity w, int id) {
        w.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void workoutRunsReadyExerciseRestToDoneAndSavesHistory() throws Exception {
        WorkoutActivity w = startFromPreview(app);
        assertEquals("Rest 0", screen(w));
        assertEquals(app.getString(R.string.ready_to_go), ((TextView) w.findViewById(R.id.txt_rest_title)).getText().toString());
        // Sixteen seconds are enough for the opening rest to hand over to action 0.
        idle(16);
        assertEquals("Ready 0", screen(w));
        // Step Touch is timed (unit "s"): 3-2-1, then its 30 s run out by themselves.
        assertEquals(View.GONE, w.findViewById(R.id.button_start).getVisibility());
        idle(40);
        assertEquals("Rest 1", screen(w));
        // The counter shows currentIndex + 1 out of the 6 actions.
        assertEquals("2/6", ((TextView) w.binding.counterText).getText().toString());
        // Skip ends rest 1, next ends action 1 by hand, and skip ends rest 2. Action 2 then runs
        // out within 40 s, and the last skip ends rest 3.
        click(w, R.id.txt_skip);
        click(w, R.id.next_button);
        click(w, R.id.txt_skip);
        idle(40);
        click(w, R.id.txt_skip);
        // Action 4 is counted (no unit): done is tapped by hand.
        assertEquals("Ready 3", screen(w));
        assertEquals(View.VISIBLE, w.findViewById(R.id.button_start).getVisibility());
        // Tapping done ends the counted action and moves to the rest before action 4.
        click(w, R.id.button_start);
        // Each of the last two actions is reached by skipping its rest and ended with next; next
        // on action 5 finishes the workout.
        for (int i = 4; i < 6; i++) {
            assertEquals("Rest " + i, screen(w));
            click(w, R.id.txt_skip);
            click(w, R.id.next_button);
        }
        assertTrue(w.isFinishing());
        // Started last (on top): DoneActivity, under it the report, under that the main screen.
        Intent done = shadowOf(w).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        Intent report = shadowOf(w).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(1, report.getIntExtra("request_ads", 0));
        assertEquals(FitnessActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        HistoryItem history = done.getParcelableExtra("HISTORY");
        assertEquals("Quick Groove - Level 1", history.name);
        assertTrue(history.passed);
        // Calories are duration in seconds / 3600 × 800, truncated; no weight is stored here, so
        // the weight factor checked in WorkoutRulesTest does not change the result.
        assertEquals((int) (history.duration / 3600f * 800f), history.calories);
        // The plan's progress moved on to the next day.
        assertEquals(1, new SettingsHelper(app, 15).getPlanProgress(2));
        // Both queries poll, since the rows are written off the main thread.
        assertEquals(1, countRows("SELECT * FROM HistoryItem WHERE start_time = " + history.startTime + " AND passed = 1"));
        assertEquals(1, countRows("SELECT * FROM HistoryDate WHERE date = " + history.dateId));
    }

    @Test
    public void quitKeepsProgressAndIncompleteHistoryThenResumes() throws Exception {
        WorkoutActivity w = startFromPreview(app);
        // After the opening rest action 0 plays; next ends it and the rest before action 1 shows.
        idle(16);
        click(w, R.id.next_button);
        assertEquals("Rest 1", screen(w));
        click(w, R.id.btn_back);
        assertTrue(w.quitDialog.isShowing());
        // The open quit dialog pauses the view model; No unpauses it and leaves the screen where
        // it was.
        assertEquals(Boolean.TRUE, w.viewModel.paused.getValue());
        w.quitDialog.findViewById(R.id.btn_no).performClick();
        idle(0);
        assertFalse(w.quitDialog.isShowing());
        assertEquals(Boolean.FALSE, w.viewModel.paused.getValue());
        assertEquals("Rest 1", screen(w));

        // The system back press opens the same quit dialog as btn_back.
        w.onBackPressed();
        w.quitDialog.findViewById(R.id.btn_yes).performClick();
        idle(0);
        assertTrue(w.isFinishing());
        // CURRENT_PROGRESS_2DAY_0 holds the index of the action to resume at for plan 2, day 0,
        // here 1.
        assertEquals(1, ((android.content.SharedPreferences) new SettingsHelper(app, 15).u).getInt("CURRENT_PROGRESS_2DAY_0", 0));
        // The quit is saved as an unfinished row (passed = 0) for this run's start time.
        assertEquals(1, countRows("SELECT * FROM HistoryItem WHERE start_time = " + w.workoutHistory.startTime + " AND passed = 0"));
        // Start in the preview now resumes at the second action.
        assertEquals("Rest 1", screen(startFromPreview(app)));
    }

    /** Rows of a query on the history database, once the background writes have landed. */
    public static int countRows(String sql) throws InterruptedException {
        // Tries up to 100 times, 20 ms apart (about 2 s), and stops at the first non-zero count. A
        // query that should match nothing therefore waits the full time and returns 0, and a later
        // duplicate row would not be seen.
        int rows = 0;
        for (int tries = 0; tries < 100 && rows == 0; tries++) {
            Thread.sleep(20);
            // Each attempt opens a fresh cursor, which try-with-resources closes.
            try (Cursor c = HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(sql)) {
                rows = c.getCount();
            }
        }
        return rows;
    }
}
