/*
 * Shows a fixed list of seven day rows, each with a title and a goal label taken from titles and
 * subtitles at the same position. The selectedDay row gets a distinct background. Rows flagged in
 * enabled have their goal text cleared and the label disabled. titles, subtitles and enabled must
 * each hold at least seven entries.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.fragment.WeekGoalFragment;

import app.ui.callback.ActivityClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class WeekGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList titles;
    public ArrayList subtitles;
    public int selectedDay;
    public boolean[] enabled;
    public Context context;
    public WeekGoalFragment fragment;

    @Override
    public final int getItemCount() {
        return 7;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        GoalDayHolder holder = (GoalDayHolder) viewHolder;


        holder.dayLabel.setText((CharSequence) this.titles.get(position));
        CharSequence subTitle = (CharSequence) this.subtitles.get(position);
        holder.goalLabel.setText(subTitle);

        if (position == selectedDay) {
            holder.goalLabel.setBackground(context.getDrawable(R.drawable.bg_rest_circle));
        } else {
            holder.goalLabel.setBackground(context.getDrawable(R.drawable.rounded_button_ph_dark));
        }

        // The text is cleared after it was set above, so a flagged row shows an empty label.
        if (enabled[position]) {
            holder.goalLabel.setText("");
            holder.goalLabel.setEnabled(false);
        } else {
            holder.goalLabel.setEnabled(true);
        }

        // A new listener with code 5 and this adapter is made on every bind; it is not given the
        // row position.
        ActivityClickListener listener = new ActivityClickListener(5, this);
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week, parent, false);
        // Stored here because binding reads context, and no row can be bound before a holder has
        // been created.
        context = parent.getContext();

        GoalDayHolder holder = new GoalDayHolder(view);
        holder.dayLabel = view.findViewById(R.id.dayValue);
        holder.goalLabel = view.findViewById(R.id.goalValue);
        return holder;
    }
}
