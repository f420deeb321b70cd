/*
 * Robolectric tests of SelectExerciseActivity, the picker that adds exercises to a day. start
 * builds it with "DAY_NUMBER" 0 and "PARENT" 0. names lays out the RecyclerView and reads each
 * row's name, and row finds a row by that name, so every lookup reflects the list after the latest
 * filter or tap. Row taps toggle the addedActions selection and update the action bar title, and
 * back returns the selection as "ADD_ACTIONS" with RESULT_OK. A premium row shows a toast and
 * starts PremiumActivity for a result instead of being selected.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Exercise;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectExerciseActivityTest {

    private static SelectExerciseActivity start() {
        // The extras PreviewActivity passes: its own (PLAN, DAY_NUMBER) plus PARENT 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class);
        intent.putExtra("DAY_NUMBER", 0).putExtra("PARENT", 0);
        SelectExerciseActivity activity = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
        // Runs work the activity posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> names(RecyclerView list) {
        // Exact width and unspecified height let every item get a laid-out row, so the child count
        // can reach all 40 exercises.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.exercise_name)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        // A missing name gives index -1, for which getChildAt returns null.
        return list.getChildAt(names(list).indexOf(name));
    }

    /** All exercises sorted by name; row taps select several; back returns their ids. */
    @Test
    public void pickSeveralExercisesAndReturnThem() {
        SelectExerciseActivity activity = start();
        assertEquals("Add exercises", activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.rvExercise);
        List<String> names = names(list);
        assertEquals(40, names.size());
        List<String> sorted = new ArrayList<>(names);
        // sort(null) uses natural String order, so names must already be in case-sensitive
        // ascending order.
        sorted.sort(null);
        assertEquals(sorted, names);

        row(list, "Bounce").findViewById(R.id.root_layout).performClick();
        row(list, "Running Man").findViewById(R.id.root_layout).performClick();
        row(list, "High Knees").findViewById(R.id.root_layout).performClick();
        assertTrue(((CheckBox) row(list, "Bounce").findViewById(R.id.checkbox)).isChecked());
        // Three taps select three exercises, and the title counts them.
        assertEquals("3 exercises added", activity.getSupportActionBar().getTitle().toString());
        // A second tap takes one off again.
        row(list, "Running Man").findViewById(R.id.root_layout).performClick();
        assertFalse(((CheckBox) row(list, "Running Man").findViewById(R.id.checkbox)).isChecked());

        // The play icon opens the exercise's detail.
        row(list, "Bounce").findViewById(R.id.play).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Bounce", ((Exercise) detail.getParcelableExtra("ExerciseObject")).name);

        activity.onBackPressed();
        // Running Man was toggled off, so only the two remaining selections are returned as ids.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of(1, 18), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS"));
    }

    /** Filters keep the primary / secondary id lists, search matches names case-blind; premium rows are locked. */
    @Test
    public void filtersSearchAndPremiumLock() {
        SelectExerciseActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.rvExercise);
        // The expected sizes come from the resource id arrays, so each filter must show exactly
        // the ids of its array.
        int primary = activity.getResources().getIntArray(R.array.primary_ids).length;
        int secondary = activity.getResources().getIntArray(R.array.secondary_ids).length;
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filterPrimary));
        assertEquals(primary, names(list).size());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filterSecond));
        assertEquals(secondary, names(list).size());
        // The query is in capitals yet still matches "Bounce", so matching ignores case and finds
        // the text inside names.
        activity.onQueryTextChange("BOUN");
        assertEquals(List.of("Bounce", "Shoulder Bounce", "Squat Bounce"), names(list));
        // The premium filter shows all 40 exercises again.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.filterPremium));
        assertEquals(40, names(list).size());

        Exercise locked = null;
        // The last exercise with premiumLevel 1 becomes the locked row under test.
        for (Exercise exercise : activity.exercises) {
            if (exercise.premiumLevel == 1) locked = exercise;
        }
        View row = row(list, locked.name);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_lock).getVisibility());
        assertEquals(View.GONE, row(list, "Bounce").findViewById(R.id.layout_lock).getVisibility());
        // Tapping a locked row shows the toast and starts PremiumActivity for a result with
        // request code 1111. It leaves the checkbox unchecked and the selection empty.
        row.findViewById(R.id.root_layout).performClick();
        assertEquals("Please join premium member!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult premium = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PremiumActivity.class.getName(), premium.intent.getComponent().getClassName());
        assertEquals(1111, premium.requestCode);
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        assertTrue(activity.addedActions.isEmpty());
    }
}
