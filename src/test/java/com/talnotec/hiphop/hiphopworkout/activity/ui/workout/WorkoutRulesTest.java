/*
 * Checks the numbers WorkoutActivity produces, using WorkoutActivityTest's helpers on plan index
 * 2. Each test writes the resume index CURRENT_PROGRESS_2DAY_0 and other settings into the default
 * shared preferences before starting, so the workout opens on a late action instead of the first.
 * The first test finishes on a last action made to look very long. The second lets a counted
 * action run to its end under auto-next, with a short video clip.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.click;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.idle;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.screen;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.startFromPreview;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;
import app.planner.WorkoutReadyFragment;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.CustomVideoView;
import model.HistoryItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Rules of the workout player: time per action, calories, plan progress, counted actions. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest {

    private FitnessApplication app;

    @Before
    public void setUp() {
        app = WorkoutActivityTest.prepare();
    }

    @Test
    public void lastActionCapsItsTimeScalesCaloriesByWeightAndNeverLowersProgress() {
        // Resume at index 5, the last of the six actions, with a weight of 130 kg.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("CURRENT_PROGRESS_2DAY_0", 5)
                .putFloat("CURRENT_WEIGHT", 130f).commit();
        // Plan progress 3 is already above the 1 that finishing this day would give.
        new SettingsHelper(app, 15).setPlanProgress(2, 3);
        WorkoutActivity w = startFromPreview(app);
        assertEquals("Rest 5", screen(w));
        click(w, R.id.txt_skip);
        // The last action ran for 4000 s: at most 3000 s of it count.
        w.actionStartTime -= 4_000_000L;
        click(w, R.id.next_button);
        HistoryItem history = shadowOf(w).getNextStartedActivity().getParcelableExtra("HISTORY");
        assertEquals(3000, history.duration);
        // 130 kg / 65 x 3000 s / 3600 x 800 kcal
        assertEquals(1333, history.calories);
        // Progress stays at 3 rather than dropping to 1.
        assertEquals(3, new SettingsHelper(app, 15).getPlanProgress(2));
    }

    @Test
    public void countedActionWithAutoNextEndsAfterItsVideoRepetitions() {
        // Resume at index 3, the counted action, with auto-next on so no done tap is needed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("CURRENT_PROGRESS_2DAY_0", 3)
                .putBoolean("IS_AUTO_NEXT", true).commit();
        // The clip of action 4 plays for one second.
        DataSource clip = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ex_4);
        // Only a source equal to action 4's clip gets 1000 ms; every other source stays one hour
        // long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(clip) ? 1000 : 3_600_000, 0));
        WorkoutActivity w = startFromPreview(app);
        click(w, R.id.txt_skip);
        assertEquals("Ready 3", screen(w));
        // With auto-next on, the done button is hidden even for a counted action.
        assertEquals(View.GONE, w.findViewById(R.id.button_start).getVisibility());
        // After 3-2-1 and the start delay the video surface appears; each repetition is one play of the clip.
        idle(7);
        CustomVideoView video = ((WorkoutReadyFragment) w.getSupportFragmentManager().findFragmentByTag("Ready")).videoView;
        // Robolectric's fake surface holder does not create a surface by itself, so the test calls
        // surfaceCreated on each registered callback to let playback begin.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        // After thirty seconds all 16 repetitions are counted but the action is still on screen;
        // two more seconds let auto-next move to the rest before action 4.
        idle(15 * 2);
        assertEquals("Ready 3", screen(w));
        assertEquals("16/16", ((TextView) w.findViewById(R.id.timer_text)).getText().toString());
        idle(2);
        assertEquals("Rest 4", screen(w));
    }
}
