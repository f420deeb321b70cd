/*
 * Checks the plan list on the main screen under Robolectric. It stores progress for plan 1, builds
 * FitnessActivity, and lays out the plans RecyclerView by hand so its rows exist as children. It
 * then reads each row, telling section headers from plan rows by which text view the row holds,
 * and compares the collected titles with the expected order. Clicks on two plan rows and on two
 * shortcut buttons are checked through the intents the activity started, read one at a time from
 * its shadow.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import java.util.ArrayList;
import java.util.List;
import model.WorkoutPlan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The home screen lists the plans by level with progress and lock badge; a tap opens the plan. */
    @Test
    public void homeListsPlansByLevelAndOpensThem() {
        // Stored before the activity is built, so the list binds with it: progress 3 for plan 1,
        // which the Hip Hop Basics row's bar must show as 3 of 7.
        SettingsHelper.getInstance(RuntimeEnvironment.getApplication()).setPlanProgress(1, 3);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Drains pending main-looper tasks so the screen's setup has finished before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rv_plans);
        // Measured at 720 px wide with unbounded height so the RecyclerView lays out every row as
        // a child; getChildCount below only sees rows that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());

        List<String> titles = new ArrayList<>();
        View first = null;
        View second = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.level_name_box);
            TextView title = row.findViewById(R.id.txt_section_title);
            // A row without a level name is a section header; its title, if there is one, is kept
            // so header order is checked along with plan order.
            if (name == null) {
                if (title != null) titles.add(title.getText().toString());
                continue;
            }
            titles.add(name.getText().toString());
            View badge = row.findViewById(R.id.item_image_view_badge);
            // Only the premium plan (Pro Hip Hop, accessType 2) shows the lock badge.
            assertEquals(name.getText().toString(), "Pro Hip Hop".contentEquals(name.getText()),
                    badge.getVisibility() == View.VISIBLE);
            // The two rows used for clicks are kept by name, and the loop runs on so every row's
            // badge is still checked.
            if ("Hip Hop Basics".contentEquals(name.getText())) {
                first = row;
                ProgressBar bar = row.findViewById(R.id.progressBar2);
                // Max 7 and progress 3 follow from the progress stored before the activity was
                // built.
                assertEquals(7, bar.getMax());
                assertEquals(3, bar.getProgress());
            } else if ("Quick Groove".contentEquals(name.getText())) {
                second = row;
            }
        }
        // Headers and plan names interleave in adapter order: two Level 1 plans, then three Level
        // 2 plans.
        assertEquals(List.of("Level 1", "Hip Hop Basics", "Quick Groove", "Level 2", "Street Dance Burn",
                "Cardio Party", "Pro Hip Hop"), titles);

        // A weekly plan opens its calendar, a single workout its day-0 preview.
        first.findViewById(R.id.divider).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest unread started intent, so each click's intent is
        // read right after that click.
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(1, ((WorkoutPlan) week.getParcelableExtra("PLAN")).id);
        second.findViewById(R.id.divider).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, ((WorkoutPlan) preview.getParcelableExtra("PLAN")).id);
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        // The two shortcuts above the plans: food diary and my workouts.
        activity.findViewById(R.id.btnSkip).performClick();
        // The shortcut clicks are read without idling the looper, so they must start their screens
        // at once.
        assertEquals(FoodActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.newWorkout).performClick();
        assertEquals(MyWorkoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
