/*
 * Tests the day preview, which is opened with a plan intent from WeekActivityTest plus a day
 * number. It shows the exercise count, time and calories, offers start and resume into
 * WorkoutActivity, and has an edit mode that adds, deletes and changes exercises and saves them to
 * plan_<id>.json. Settings come from default shared preferences written before start: saved
 * progress per plan and day, rest time and weight, which drive the figures checked here. Restore
 * default reloads the bundled plan.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import model.WorkoutDay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * Default shared preferences, which the preview reads when it starts, so values must be
     * committed before start.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Reuses the week screen's plan intent, redirects it to PreviewActivity and adds the day
     * number.
     */
    static PreviewActivity start(int planId, int day) {
        Intent intent = WeekActivityTest.planIntent(planId).setClass(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        intent.putExtra("DAY_NUMBER", day);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Exact 720 width and unspecified height lay out every row, so getChildCount equals the number
     * of exercises.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    /** A day's list with count, time and kcal; start/resume open the player; the editor adds, edits, deletes and saves. */
    @Test
    public void previewShowsDayStartsWorkoutAndEdits() throws Exception {
        // Progress 2 for plan 2, day 0 means two exercises are done, so resume starts at index 2.
        prefs().edit().putInt("CURRENT_PROGRESS_2DAY_0", 2).commit();
        PreviewActivity activity = start(2, 0);
        assertEquals("6", text(activity, R.id.txt_exercise_count));
        assertEquals(6, list(activity).getChildCount());
        // The restart link appears because progress (2) is below the exercise count (6).
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_restart).getVisibility());
        // No unlock dialog is shown for this plan and day.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));

        // Start resumes at the saved exercise, restart begins at 0.
        activity.findViewById(R.id.btn_start).performClick();
        idle();
        Intent workout = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        // Start carries the saved progress as START, while restart below sends 0.
        assertEquals(2, workout.getIntExtra("START", -1));
        assertEquals(6, ((WorkoutDay) workout.getParcelableExtra("PLAN_OBJECT")).actions.size());
        activity.findViewById(R.id.txt_restart).performClick();
        idle();
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("START", -1));

        // Editor: add an exercise picked in the picker, delete a row, save.
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_edit, 0);
        assertTrue(menu.findItem(R.id.action_save).isVisible());
        // Add opens the exercise picker, and its answer is delivered as ADD_ACTIONS.
        menu.performIdentifierAction(R.id.action_add, 0);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Integer> picked = new ArrayList<>(List.of(3, 5));
        // Picks 3 and 5 are appended to the six exercises, giving eight rows.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("ADD_ACTIONS", picked));
        idle();
        assertEquals(8, list(activity).getChildCount());
        list(activity).getChildAt(0).findViewById(R.id.delete).performClick();
        idle();
        assertEquals(7, list(activity).getChildCount());
        list(activity).getChildAt(0).findViewById(R.id.root_layout).performClick();
        idle();
        DialogFragment editor = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = editor.getDialog().findViewById(R.id.number_picker);
        // Both the value and a direct listener call are needed, because setValue alone does not
        // notify the listener.
        picker.setValue(45);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 30, 45);
        editor.getDialog().findViewById(R.id.dialog_right_action).performClick();
        idle();
        assertEquals("45s", ((TextView) list(activity).getChildAt(0).findViewById(R.id.duration)).getText().toString());
        // Saving leaves edit mode, which hides the delete buttons and rewrites the plan file.
        menu.performIdentifierAction(R.id.action_save, 0);
        assertEquals("Save!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.delete).getVisibility());
        String saved = new String(Files.readAllBytes(new File(activity.getFilesDir(), "plan_2.json").toPath()));
        // The file is a JSON array of days with actionId and time pairs; the edited first row has
        // time 45 and the added picks keep the default 30.
        assertTrue(saved, saved.startsWith("[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":1,\"time\":45}"));
        assertTrue(saved, saved.endsWith("{\"actionId\":3,\"time\":30},{\"actionId\":5,\"time\":30}]}]"));
        assertEquals("7", text(activity, R.id.txt_exercise_count));

        // Restore default re-reads the bundled plan.
        menu.performIdentifierAction(R.id.action_reload, 0);
        idle();
        assertEquals("6", text(activity, R.id.txt_exercise_count));
    }

    /** Time = exercise seconds (a repetition counts 2 s) + REST_TIME per exercise; kcal = seconds/3600 x 500 x kg/65. */
    @Test
    public void durationAndCaloriesFollowRestTimeWeightAndDoubling() {
        // Rest 10 s, weight 130 kg (twice 65) and progress 4 for plan 1, day 1.
        prefs().edit().putString("REST_TIME", "10").putFloat("CURRENT_WEIGHT", 130f)
                .putInt("CURRENT_PROGRESS_1DAY_1", 4).commit();
        PreviewActivity activity = start(1, 1);
        assertEquals("Day 2", text(activity, R.id.txt_day));
        assertEquals("4", text(activity, R.id.txt_exercise_count));
        // 2:42 is 162 s, that is 122 s of exercise plus 4 exercises times 10 s of rest.
        assertEquals(" 2:42", text(activity, R.id.txt_time));
        // Calories use exercise time only: 122 / 3600 x 500 x 130 / 65 is about 33.9, shown as 33.
        assertEquals("33", text(activity, R.id.txt_calories));
        // A finished day (progress == count) offers no resume.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_restart).getVisibility());
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        // The checkbox doubles exercise time but not rest: 2 x 122 + 40 = 284 s, that is 4:44, and
        // 244 s gives about 67.8, shown as 67 kcal.
        assertEquals(" 4:44", text(activity, R.id.txt_time));
        assertEquals("67", text(activity, R.id.txt_calories));
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(false);
        assertEquals(" 2:42", text(activity, R.id.txt_time));
    }
}
