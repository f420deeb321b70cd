/*
 * RecyclerView adapter over a fixed number of days, with no backing list. Each bound row derives
 * its day number from its position and reads that day's done flag from shared preferences. A tap
 * goes to a DayClickListener that holds the adapter and the position.
 */
package diet;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;

import app.ui.adapter.DayClickListener;

/**
 * The 30 days of the diet plan. A day shows a check once IS_DONE_DIET&lt;day&gt; is set, and a tap
 * opens the day's meals (DayClickListener default kind).
 */
public final class DietDayAdapter extends RecyclerView.Adapter<DietDayAdapter.DayHolder> {
    public static final int DAY_COUNT = 30;
    public final DietActivity activity;

    public DietDayAdapter(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return DAY_COUNT;
    }

    @Override
    public final DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diet_day, parent, false));
    }

    @Override
    public final void onBindViewHolder(DayHolder holder, int position) {
        // Positions start at 0 and days at 1: position 0 shows day 1 and reads IS_DONE_DIET1, and
        // position 29 shows day 30.
        int day = position + 1;
        holder.title.setText(activity.getString(2132017457) + " " + day);
        // Read on every bind, so a day marked done elsewhere shows its check once the list is
        // rebound. A missing key counts as not done.
        boolean done = ((SharedPreferences) SettingsHelper.getInstance(activity).u).getBoolean("IS_DONE_DIET" + day, false);
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not the mark
        // shows.
        holder.doneMark.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        // The listener is built again on each bind, so it carries the position this holder is
        // currently showing.
        holder.itemView.setOnClickListener(new DayClickListener(this, position, 2));
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView doneMark;

        public DayHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.diet_day_title);
            this.doneMark = view.findViewById(R.id.diet_day_done);
        }
    }
}
