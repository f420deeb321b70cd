package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;

import java.util.ArrayList;

import model.WorkoutPlan;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List of the user's custom workouts with per-plan progress. context and settings are set in
 * onCreateViewHolder, which must run before onBindViewHolder.
 */
public final class MyWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList plans;
    public MyWorkoutActivity activity;
    public SettingsHelper settings;

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WorkoutHolder holder = (WorkoutHolder) viewHolder;
        WorkoutPlan plan = (WorkoutPlan) this.plans.get(position);
        // Completed-day count for this plan. It drives both the progress bar and the remaining
        // count.
        int done = this.settings.getPlanProgress(plan.id);
        holder.nameText.setText(plan.name);
        int totalDays = plan.totalDays;
        ProgressBar bar = holder.progressBar;
        bar.setMax(totalDays);
        bar.setProgress(done);
        // Remaining is totalDays minus done: 30 days with 12 done shows 18.
        String remaining = this.context.getString(2132017458) + ": " + (plan.totalDays - done);
        holder.countText.setText(remaining);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        Context context = this.context = group.getContext();
        // New settings replace the previous ones each time a holder is created.
        this.settings = new SettingsHelper(context, 15);
        // Inflated against the list without attaching, so the row's root layout params from XML
        // apply.
        View view = LayoutInflater.from(group.getContext()).inflate(2131558632, group, false);
        return new WorkoutHolder(this, view);
    }
}
