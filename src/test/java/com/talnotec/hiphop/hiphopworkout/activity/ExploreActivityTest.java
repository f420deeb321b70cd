/*
 * Follows the explore screens. ExploreActivity lists three levels in a ListView, and a level click
 * starts ExploreDetailActivity, whose RecyclerView lists that level's plans. A plan click starts
 * either WeekActivity with the WorkoutPlan parcel under "PLAN" or PreviewActivity with a
 * "DAY_NUMBER". Robolectric only records each start, so every recorded intent is built into the
 * next activity by hand.
 */
package com.talnotec.hiphop.hiphopworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import model.WorkoutPlan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreActivityTest {

    /**
     * Builds the detail activity from a recorded intent and runs the main looper so posted list
     * updates land. It then lays the list out at 1000 × 3000 so its rows exist as children.
     */
    private static RecyclerView plans(Intent intent) {
        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = detail.findViewById(R.id.explore_detail_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Levels list -> plans of a level (premium badge) -> week calendar or single-day preview. */
    @Test
    public void levelsOpenPlansThatOpenTheirScreens() {
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        ListView levels = explore.findViewById(R.id.explore_list);
        assertEquals(3, levels.getAdapter().getCount());
        // Position 2 is the third level, whose first plan carries the premium badge and opens a
        // week calendar.
        shadowOf(levels).performItemClick(2);
        Intent level3 = shadowOf(explore).getNextStartedActivity();
        assertEquals(ExploreDetailActivity.class.getName(), level3.getComponent().getClassName());

        RecyclerView list = plans(level3);
        View row = list.getChildAt(0);
        assertEquals("Pro Hip Hop", ((TextView) row.findViewById(R.id.txt_plan_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_badge).getVisibility());
        row.findViewById(R.id.container).performClick();
        // The start is recorded on the activity that owns the row's context, the detail screen,
        // not on ExploreActivity.
        Intent week = shadowOf((android.app.Activity) row.getContext()).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(5, ((WorkoutPlan) week.getParcelableExtra("PLAN")).id);

        // The first level has two plans. Its second row has no badge and opens a single-day
        // preview.
        shadowOf(levels).performItemClick(0);
        list = plans(shadowOf(explore).getNextStartedActivity());
        assertEquals(2, list.getAdapter().getItemCount());
        row = list.getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.img_badge).getVisibility());
        row.findViewById(R.id.container).performClick();
        Intent preview = shadowOf((android.app.Activity) row.getContext()).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The default of -1 proves that DAY_NUMBER 0 was actually set.
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }
}
