package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import androidx.recyclerview.widget.RecyclerView;

public final class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public WeekActivity activity;
    public int[] labelIds;
    public int[] dayIds;
    public int dayCount;
    public int currentDay;
    public Context context;

    @Override
    public final int getItemCount() {
        // Example: 30 days give 4 full weeks plus 1 partial week, so 5 rows. 28 days give 4 rows
        // and 0 days give none.
        int days = this.dayCount;

        // one row per started week
        return days / 7 + (days % 7 == 0 ? 0 : 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        WeekDayHolder holder = (WeekDayHolder) viewHolder;

        // -1 is the no-position value, and nothing is bound for it.
        if(position == -1){
            return;
        }

        // firstIndex is the zero-based first day of this week, and the week counts as reached when
        // its first day number (firstIndex + 1) is at most currentDay + 1. Example: with currentDay
        // 7, rows 0 and 1 (first days 1 and 8) get the check; with currentDay 6 only row 0 does.
        int firstIndex = position * 7;
        int dayDone = currentDay + 1;
        // A recycled row may have hidden these for a partial or final week.
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        if (firstIndex < dayDone) {
            holder.progressIcon.setImageResource(R.drawable.ic_check_ph);
            int color = context.getResources().getColor(R.color.greenStart);
            holder.divider.setBackgroundColor(color);
        } else {
            holder.progressIcon.setImageResource(R.drawable.ic_lock_ph);
            int color = context.getResources().getColor(R.color.colorWhiteDarker);
            holder.divider.setBackgroundColor(color);
        }
        for (int i = 0; i < labelIds.length; ++i) {
            // The 1-based day number; for example, row 1, slot 0 is day 8.
            int dayNumber = firstIndex + i + 1;

            // Stops once dayIds runs out, so every label used has a matching day line.
            if (i >= dayIds.length) break;

            TextView label = holder.itemView
                    .findViewById(labelIds[i]);
            View dayLine = holder.itemView
                    .findViewById(dayIds[i]);
            // Days before currentDay + 1 are done, that day itself is unlocked, and later days are
            // locked. Only done days have their text cleared; the others show their place in the
            // week, as a recycled row may have had it cleared.
            label.setVisibility(View.VISIBLE);
            dayLine.setVisibility(View.VISIBLE);
            label.setText(String.valueOf(i + 1));
            if (dayNumber < currentDay + 1) {
                label.setText("");
                label.setBackgroundResource(R.drawable.bg_day_done);
                dayLine.setBackgroundColor(
                        context.getResources().getColor(R.color.greenStart));
            } else if (dayNumber == currentDay + 1) {
                label.setBackgroundResource(R.drawable.bg_day_unlock);
                dayLine.setBackgroundColor(
                        context.getResources().getColor(R.color.colorWhiteDarker));
            } else {
                label.setBackgroundResource(R.drawable.bg_day_lock);
                dayLine.setBackgroundColor(
                        context.getResources().getColor(R.color.colorWhiteDarker));
            }

            // Slots past dayCount are hidden. On the final day, the day line and status icon hide
            // only when the last week is partial, while the week divider always hides.
            if (dayNumber > this.dayCount) {
                label.setVisibility(View.INVISIBLE);
                dayLine.setVisibility(View.INVISIBLE);
            }
            if (dayNumber == this.dayCount) {
                if (this.dayCount % 7 != 0) {
                    dayLine.setVisibility(View.INVISIBLE);
                    holder.statusIcon.setVisibility(View.INVISIBLE);
                }
                holder.divider.setVisibility(View.INVISIBLE);
            }
        }
        holder.dayLabel
                .setText(context.getString(R.string.txt_week) + " " + (position + 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and read by onBindViewHolder, so binding relies on a holder
        // having been created first.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week_day, null);
        return new WeekDayHolder(this, itemView);
    }
}
