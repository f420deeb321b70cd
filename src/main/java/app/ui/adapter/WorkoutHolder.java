/*
 * Finds a custom-workout row's name, count and progress views once, and wires its start, edit and
 * delete buttons to MyWorkoutClickListener kinds 0, 1 and 2.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutHolder extends RecyclerView.ViewHolder {
    /**
     * Lets the click handlers reach plans and the activity.
     */
    public final MyWorkoutAdapter adapter;
    public final TextView nameText;
    public final TextView countText;
    public final ProgressBar progressBar;

    public WorkoutHolder(MyWorkoutAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameText = view.findViewById(2131362817);
        this.countText = view.findViewById(2131362825);
        this.progressBar = view.findViewById(2131362482);
        View startView = view.findViewById(2131362029);
        View customView = view.findViewById(2131362220);
        View deleteView = view.findViewById(2131362216);
        // Each button is optional, and a layout without one simply gets no handler. The listeners
        // are attached once per holder and read the position on click, so rebinding needs no new
        // listeners.
        if (startView != null) {
            startView.setOnClickListener(new MyWorkoutClickListener(this, 0));
        }
        if (customView != null) {
            customView.setOnClickListener(new MyWorkoutClickListener(this, 1));
        }
        if (deleteView != null) {
            deleteView.setOnClickListener(new MyWorkoutClickListener(this, 2));
        }
    }
}
