/*
 * One listener class serves several buttons of the week goal card, and the kind chosen at
 * construction picks the action. The adjust kinds read the goal through prefs.u and write it
 * through prefs.v, commit, and then ask the fragment to redraw.
 */
package app.planner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.fragment.WeekGoalFragment;

/**
 * Clicks of WeekGoalFragment: 0 opens SetGoalActivity (request 999, the fragment refreshes on
 * RESULT_OK), 1 and 2 lower and raise the weekly goal by one day within 1 to 7, 3 opens the
 * history.
 */
public final class WeekGoalClickListener implements View.OnClickListener {
    public final WeekGoalFragment fragment;
    public final int kind;

    public WeekGoalClickListener(WeekGoalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivityForResult(new Intent(fragment.getActivity(), SetGoalActivity.class), 999);
                break;
            case 1:
            case 2: {
                // A missing key counts as 5 days.
                int goal = ((SharedPreferences) fragment.prefs.u).getInt("GOAL_OF_WEEK", 5);
                // Clamped to 1..7. At 1, lowering keeps 1; at 7, raising keeps 7; from 5, raising
                // gives 6.
                goal = kind == 1 ? Math.max(1, goal - 1) : Math.min(7, goal + 1);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) fragment.prefs.v;
                editor.putInt("GOAL_OF_WEEK", goal);
                // commit finishes the write before updateViews runs.
                editor.commit();
                fragment.updateViews();
                break;
            }
            // Any kind other than 0, 1 and 2 opens the history.
            default:
                fragment.startActivity(new Intent(fragment.getActivity(), HistoryActivity.class));
                break;
        }
    }
}
