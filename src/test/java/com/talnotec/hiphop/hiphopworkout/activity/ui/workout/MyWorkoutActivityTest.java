/*
 * Tests the list of custom workouts: the add button opens a name dialog, and a valid name creates
 * a repository entry, writes a custom_plan_<id>.json file and opens the editor with that id. Rows
 * then open the week view, reopen the editor and delete the workout after a confirmation. The
 * second test checks that progress stored for the built-in plans 1 to 5 is untouched when custom
 * workouts are created.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.hiphop.hiphopworkout.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutActivityTest {

    /**
     * measure(0, 0) passes unspecified specs, and the fixed layout box then lets the RecyclerView
     * create its row views so getChildAt works.
     */
    private static RecyclerView list(MyWorkoutActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_workouts);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** FAB -> name dialog -> saved row, plan file, editor opened; row edit opens it again; delete removes it. */
    @Test
    public void createEditAndDeleteCustomWorkout() {
        MyWorkoutActivity activity = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        activity.findViewById(R.id.fab_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing OK with an empty name must set an error on the field and start no editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText name = dialog.findViewById(R.id.edtName);
        assertNotNull("empty name is refused", name.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        name.setText("Legs");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idle so the save and the start of the editor have run.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), editor.getComponent().getClassName());
        int id = editor.getIntExtra("CUSTOM_ID", -1);
        assertTrue(new File(activity.getFilesDir(), "custom_plan_" + id + ".json").exists());
        // A new custom plan file holds 28 days.
        assertEquals(28, activity.repository.loadDays("custom_plan_" + id + ".json").size());

        RecyclerView rows = list(activity);
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView title = rows.getChildAt(0).findViewById(R.id.txt_main);
        assertEquals("Legs", title.getText().toString());
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        // Building WeekActivity from the row's intent checks that it can open on a custom plan.
        Robolectric.buildActivity(WeekActivity.class, week).setup();
        rows.getChildAt(0).findViewById(R.id.img_edit).performClick();
        // The edit icon reopens the editor with the same id that the creation produced.
        assertEquals(id, shadowOf(activity).getNextStartedActivity().getIntExtra("CUSTOM_ID", -1));

        rows.getChildAt(0).findViewById(R.id.img_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, both the repository and the list are empty.
        assertEquals(0, activity.workoutRepository.getAllWorkouts().size());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    /** Two new custom workouts leave the progress of the built-in plans 1-5 as it was. */
    @Test
    public void customWorkoutsKeepClearOfBuiltInPlans() {
        MyWorkoutActivity activity = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        // Each built-in plan gets progress 3 before any custom workout exists.
        for (int plan = 1; plan <= 5; plan++) activity.preferences.setPlanProgress(plan, 3);
        for (String name : new String[] {"Arms", "Legs"}) {
            activity.findViewById(R.id.fab_add).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtName)).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // If a custom workout's id or progress key collided with plans 1 to 5, one of these values
        // would change.
        for (int plan = 1; plan <= 5; plan++) assertEquals(3, activity.preferences.getPlanProgress(plan));
    }
}
