/*
 * Holder for one weekday goal row; WeekGoalAdapter assigns both labels right after building it.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GoalDayHolder extends RecyclerView.ViewHolder {
    public TextView dayLabel, goalLabel;

    public GoalDayHolder(View v) {
        super(v);
    }
}
