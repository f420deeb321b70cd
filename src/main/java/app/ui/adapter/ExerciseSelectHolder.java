/*
 * Holds one selectable exercise row's views and routes taps on the row and on its play button to
 * ActivityClickListener code 6 with this holder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.R;

import app.ui.callback.ActivityClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseSelectHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView duration;
    public final ImageView thumbnail;
    public final CheckBox checkBox;
    public final View lockView;
    public final ExerciseSelectAdapter adapter;

    public ExerciseSelectHolder(ExerciseSelectAdapter adapter, View itemView) {
        super(itemView);

        thumbnail = itemView.findViewById(R.id.exercise_thumbnail);
        name = itemView.findViewById(R.id.exercise_name);
        duration = itemView.findViewById(R.id.exercise_duration);
        checkBox = itemView.findViewById(R.id.checkbox);
        // lockView is the layout_lock view, and the adapter shows or hides it for each exercise.
        lockView = itemView.findViewById(R.id.layout_lock);

        // Set visible once here; binding fills in the text but never hides the view again.
        duration.setVisibility(View.VISIBLE);

        View root = itemView.findViewById(R.id.root_layout);
        View play = itemView.findViewById(R.id.play);

        // Each view gets its own listener with the same code, so a tap on either one is handled
        // the same way.
        root.setOnClickListener(new ActivityClickListener(6, this));
        play.setOnClickListener(new ActivityClickListener(6, this));
        // The listeners hold this holder, so they can reach the adapter through this field.
        this.adapter = adapter;
    }
}
