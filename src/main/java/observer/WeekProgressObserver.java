/*
 * Updates the week strip when the observed list of history days changes. goals is shared with the
 * caller and keeps its marks across calls. onChanged marks each day that falls inside the strip,
 * copies goals into the adapter's enabled flags, redraws the strip and shows the count next to the
 * stored weekly goal.
 */
package observer;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.talnotec.hiphop.hiphopworkout.fragment.WeekGoalFragment;

import java.util.List;

import app.ui.adapter.WeekGoalAdapter;
import model.DateWithItems;

/**
 * Follows the workout days of the week shown by WeekGoalFragment: each day with a workout is marked
 * done in the strip, and the goal text shows done days against GOAL_OF_WEEK ("3/5").
 */
public final class WeekProgressObserver implements Observer<Object> {
    public final WeekGoalFragment fragment;
    public final long startDay;
    public final boolean[] goals;

    public WeekProgressObserver(WeekGoalFragment fragment, long startDay, boolean[] goals) {
        this.fragment = fragment;
        this.startDay = startDay;
        this.goals = goals;
    }

    @Override
    public final void onChanged(Object value) {
        int done = 0;
        if (value != null) {
            for (Object item : (List) value) {
                // Days are counted since the epoch, so day - startDay is the strip position.
                long index = ((DateWithItems) item).date.days - startDay;
                // Only positions inside the strip that are not already true are marked and
                // counted. For example, with startDay 19670, day 19672 marks position 2, and day
                // 19669 gives -1 and is skipped.
                if (index >= 0 && index < goals.length && !goals[(int) index]) {
                    goals[(int) index] = true;
                    done++;
                }
            }
        }
        WeekGoalAdapter adapter = fragment.adapter;
        // Copies goals.length entries, so adapter.enabled must be at least that long or arraycopy
        // throws.
        System.arraycopy(goals, 0, adapter.enabled, 0, goals.length);
        adapter.notifyDataSetChanged();
        // Falls back to 5 when no weekly goal has been saved.
        int goal = ((SharedPreferences) fragment.prefs.u).getInt("GOAL_OF_WEEK", 5);
        fragment.goalText.setText(done + "/" + goal);
    }
}
