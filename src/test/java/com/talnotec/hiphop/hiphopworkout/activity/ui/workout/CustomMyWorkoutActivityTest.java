/*
 * Tests the custom workout editor, which shows a plan's days as group rows, each followed by its
 * exercise rows. The editor helper writes a plan file for id 7 and starts the activity on it.
 * Tests then act either on the adapter directly (drags) or on the laid-out rows (delete, edit,
 * play, add). The rows helper must be called again after every change, because the row views are
 * rebound and old references would point at stale positions. Pausing the activity saves the days
 * back to the same file, and that file is what the last checks read.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Exercise;
import app.model.ExerciseAction;
import com.talnotec.hiphop.hiphopworkout.FitnessApplication;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import java.util.ArrayList;
import model.WorkoutDay;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import plan.CustomPlan;

@RunWith(RobolectricTestRunner.class)
public class CustomMyWorkoutActivityTest {

    /**
     * Idles pending updates, then measures and lays out the list in a 1000 by 5000 area so the
     * RecyclerView creates and binds every row these small plans need.
     */
    private static RecyclerView rows(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.editor_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Reads a TextView inside a laid-out row, where the row index is the position in the flattened
     * list of day and exercise rows.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Builds one WorkoutDay per inner array, with every action set to 30 seconds, and writes it as
     * custom_plan_7.json before the activity starts. CUSTOM_ID 7 makes the activity load exactly
     * this plan.
     */
    private static ActivityController<CustomMyWorkoutActivity> editor(int[][] days) {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        CustomPlan plan = new CustomPlan();
        plan.days = new ArrayList<>();
        for (int[] ids : days) {
            WorkoutDay day = new WorkoutDay();
            day.name = "Custom";
            for (int id : ids) {
                day.addAction(new ExerciseAction(id, 30));
            }
            plan.days.add(day);
        }
        app.repository.writePlan("custom_plan_7.json", plan.toJson());
        Intent intent = new Intent(app, CustomMyWorkoutActivity.class).putExtra("CUSTOM_ID", 7);
        return Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup();
    }

    /** A dragged exercise moves within its day keeping its id, or to another day with that day's next id. */
    @Test
    public void dragMovesExercisesWithinAndBetweenDays() {
        CustomMyWorkoutActivity activity = editor(new int[][] {{17, 21, 37}, {19}}).get();
        ArrayList<WorkoutDay> days = activity.workoutPlan.days;
        // Day 0 is {17, 21, 37} with action ids 0, 1 and 2; moving child 0 to position 2 gives
        // {21, 37, 17}, and 17 keeps id 0 because it stays in its day.
        activity.adapter.onMoveChildItem(0, 0, 0, 2);
        assertEquals(21, days.get(0).actions.get(0).exerciseId);
        assertEquals(17, days.get(0).actions.get(2).exerciseId);
        assertEquals(0, days.get(0).actions.get(2).id);
        // Moving 17 to the front of day 1, which held only 19 with id 0, removes it from day 0 and
        // gives it day 1's next id, 1, which raises that day's nextId to 2.
        activity.adapter.onMoveChildItem(0, 2, 1, 0);
        assertEquals(2, days.get(0).actions.size());
        assertEquals(17, days.get(1).actions.get(0).exerciseId);
        assertEquals(1, days.get(1).actions.get(0).id);
        assertEquals(2, days.get(1).nextId);
    }

    /** Days as groups with their exercises; delete, edit, add (1212), show, and save on pause. */
    @Test
    public void editsAndSavesTheDays() {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        ActivityController<CustomMyWorkoutActivity> controller = editor(new int[][] {{17, 21}, {19}});
        CustomMyWorkoutActivity activity = controller.get();
        ArrayList<Exercise> catalogue = app.repository.getExercises();

        RecyclerView list = rows(activity);
        // Two day rows plus three exercise rows: Day 1, 17, 21, Day 2, 19.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Day 1", text(list, 0, R.id.day_name));
        // Names are looked up by list index, so this relies on catalogue position matching
        // exercise id.
        assertEquals(catalogue.get(17).name, text(list, 1, R.id.action_name));
        assertEquals("Day 2", text(list, 3, R.id.day_name));

        // Deleting row 1 (exercise 17) leaves Day 1, 21, Day 2, 19, so row 3 is now exercise 19.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        list = rows(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(catalogue.get(21).name, text(list, 1, R.id.action_name));

        list.getChildAt(3).findViewById(R.id.root_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker numbers = picker.getDialog().findViewById(R.id.number_picker);
        // The listener is called directly because setting a NumberPicker's value in code does not
        // notify it.
        shadowOf(numbers).getOnValueChangeListener().onValueChange(numbers, 30, 45);
        picker.getDialog().findViewById(R.id.dialog_right_action).performClick();
        list = rows(activity);
        assertEquals(45, activity.workoutPlan.days.get(1).actions.get(0).amount);
        assertEquals("45s", text(list, 3, R.id.action_amount));

        list.getChildAt(3).findViewById(R.id.play).performClick();
        Exercise shown = shadowOf(activity).getNextStartedActivity().getParcelableExtra("ExerciseObject");
        assertEquals(19, shown.id);

        // The add button sits on the Day 1 group row, so the picked exercises join that day.
        list.getChildAt(0).findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1212, add.requestCode);
        ArrayList<Integer> added = new ArrayList<>();
        added.add(5);
        // Exercise 5 is appended after 21 in Day 1, so the list grows back to five rows with
        // exercise 5 at row 2.
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("ADD_ACTIONS", added));
        list = rows(activity);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(catalogue.get(5).name, text(list, 2, R.id.action_name));

        // Pausing triggers the save, so the file read next holds the deletion, the addition and
        // the new amount.
        controller.pause();
        ArrayList<WorkoutDay> saved = app.repository.loadDays("custom_plan_7.json");
        assertEquals(2, saved.get(0).actions.size());
        assertEquals(5, saved.get(0).actions.get(1).exerciseId);
        assertEquals(45, saved.get(1).actions.get(0).amount);
    }
}
