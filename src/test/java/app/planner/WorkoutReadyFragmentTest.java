/*
 * Drives WorkoutActivity through the static helpers of WorkoutActivityTest to check the exercise
 * screen's dialogs and toggles. open and close bracket each dialog: opening through a button must
 * show the DialogFragment under its tag and set the view model's paused LiveData to TRUE, and
 * closing through one of the dialog's own views must remove the fragment and set paused back to
 * FALSE. The second test calls onConfigurationChanged by hand, so the activity rebuilds its views
 * without being recreated, and then checks that skip, auto-next and the speed dialog still work.
 */
package app.planner;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.click;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.idle;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.prepare;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.screen;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivityTest.startFromPreview;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.dialogs.VideoSpeedDialog;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WorkoutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutReadyFragmentTest {

    /** Opens the dialog behind a button of the exercise screen; the workout pauses while it shows. */
    private static DialogFragment open(WorkoutActivity w, int button, String tag) {
        click(w, button);
        DialogFragment dialog = (DialogFragment) w.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        // Comparing with Boolean.TRUE makes a LiveData that was never set, and so holds null, fail
        // as well.
        assertEquals(Boolean.TRUE, w.viewModel.paused.getValue());
        return dialog;
    }

    /** Closes it with one of its own views; the workout resumes. */
    private static void close(WorkoutActivity w, DialogFragment dialog, int button, String tag) {
        dialog.getDialog().findViewById(button).performClick();
        idle(0);
        assertNull(w.getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(Boolean.FALSE, w.viewModel.paused.getValue());
    }

    @Test
    public void pauseSpeedSoundInfoDialogsAndAutoNext() {
        FitnessApplication app = prepare();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        WorkoutActivity w = startFromPreview(app);
        idle(16);
        assertEquals("Ready 0", screen(w));

        DialogFragment pause = open(w, R.id.pause_button, "Pause");
        assertEquals("Step Touch", ((TextView) pause.getDialog().findViewById(R.id.txt_exercise_title)).getText().toString());
        // The progress label is the progress string followed by the exercise's position and the
        // total count.
        assertEquals(app.getString(R.string.progress) + " 1/6", ((TextView) pause.getDialog().findViewById(R.id.txt_video_progress)).getText().toString());
        close(w, pause, R.id.img_close_video, "Pause");

        VideoSpeedDialog speed = (VideoSpeedDialog) open(w, R.id.speed_text, "speed");
        // Picker value 6 is stored as speed 1.2 and shown as "1.2x", as the next assertions
        // require.
        speed.speedPicker.setValue(6);
        close(w, speed, R.id.dialog_right_action, "speed");
        assertEquals(1.2f, prefs.getFloat("EXERCISE_SPEED", 0f), 0f);
        assertEquals("1.2x", ((TextView) w.findViewById(R.id.speed_text)).getText().toString());

        // The sound settings dialog also pauses the workout, and it is closed through btn_add.
        close(w, open(w, R.id.sound_button, "sound_settings"), R.id.btn_add, "sound_settings");

        // Tapping the exercise title opens the info dialog under tag "demo".
        DialogFragment info = open(w, R.id.title_text, "demo");
        assertEquals("Step Touch", ((TextView) info.getDialog().findViewById(R.id.txt_exercise_title)).getText().toString());
        close(w, info, R.id.btn_close, "demo");

        // Auto-next and rotation open no dialog: one stores IS_AUTO_NEXT and the other requests
        // landscape.
        click(w, R.id.autoNext_button);
        assertTrue(prefs.getBoolean("IS_AUTO_NEXT", false));
        click(w, R.id.rotation_button);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, w.getRequestedOrientation());
    }

    /** The screen turns as the rotation button asks; the views are rebuilt with working controls. */
    private static void turn(WorkoutActivity w) {
        // Copies the current configuration and flips its orientation between portrait and
        // landscape, then hands it straight to the activity so its views are rebuilt in place.
        Configuration turned = new Configuration(w.getResources().getConfiguration());
        turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        w.onConfigurationChanged(turned);
        idle(0);
    }

    @Test
    public void controlsWorkAfterTheScreenTurns() {
        FitnessApplication app = prepare();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        WorkoutActivity w = startFromPreview(app);
        turn(w);
        // The rebuilt layout still shows skip, and clicking it moves on to the ready screen.
        assertTrue(w.findViewById(R.id.txt_skip).isShown());
        click(w, R.id.txt_skip);
        assertEquals("Ready 0", screen(w));

        turn(w);
        click(w, R.id.autoNext_button);
        assertTrue(prefs.getBoolean("IS_AUTO_NEXT", false));
        VideoSpeedDialog speed = (VideoSpeedDialog) open(w, R.id.speed_text, "speed");
        // Turning while the speed dialog is open must leave its picker intact, with a maximum of
        // 10 and a working confirm action.
        turn(w);
        assertEquals(10, speed.speedPicker.getMaxValue());
        speed.speedPicker.setValue(6);
        close(w, speed, R.id.dialog_right_action, "speed");
        assertEquals(1.2f, prefs.getFloat("EXERCISE_SPEED", 0f), 0f);
    }
}
