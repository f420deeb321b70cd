/*
 * Shows the actions of a WorkoutSession as rows with a name, an amount with its unit, and a
 * rounded thumbnail. Row count and order come from the session's getActionCount and getAction, so
 * any change to the session needs a matching notification. The editable flag decides whether the
 * drag handle and delete icon show. The drag itself is started by DragTouchListener through
 * activity.itemTouchHelper, and taps are handled by ItemActionListener through host and context.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import com.bumptech.glide.request.RequestOptions;

import app.model.Exercise;
import app.model.ExerciseAction;

import androidx.recyclerview.widget.RecyclerView;

import session.WorkoutSession;

import text.StringHelper;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final WorkoutSession workoutModel;
    public final PreviewActivity activity;
    public final PreviewActivity context;
    public final PreviewActivity host;
    /**
     * Starts false; a change reaches rows only when they are bound again.
     */
    public boolean editable;

    public PreviewAdapter(PreviewActivity context, PreviewActivity activity,
                          PreviewActivity host, WorkoutSession model) {
        this.workoutModel = model;
        this.activity = activity;
        this.context = context;

        SettingsHelper.getInstance(context);

        this.editable = false;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        return this.workoutModel.getActionCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        PreviewItemHolder holder = (PreviewItemHolder) viewHolder;

        WorkoutSession workout = this.workoutModel;
        ExerciseAction action = workout.getAction(position);
        int exerciseId = action.exerciseId;
        // exerciseId indexes the exercises list directly.
        Exercise exercise = ((ArrayList<Exercise>) workout.exercises).get(exerciseId);

        holder.name.setText(exercise.name);
        holder.duration.setText(StringHelper.appendAll(new StringBuilder("")
                .append(action.amount), exercise.unit, ""));

        RequestOptions options = new RequestOptions();
        options.centerCrop().transform(
                new RoundedCorners(30));
        // Thumbnails are loaded from assets/exercises/<id>.jpg, center-cropped with 30-pixel
        // rounded corners, using context as the Glide owner.
        com.bumptech.glide.Glide.with(this.context)
                .load(Uri.parse("file:///android_asset/exercises/"
                        + exercise.id + ".jpg"))
                .apply(options)
                .into(holder.thumbnail);

        // A listener is attached on every bind, even when the handle is then hidden. A GONE view
        // receives no touches, so drags start only in editable mode.
        holder.dragHandle.setOnTouchListener(new DragTouchListener(this, holder));

        if (editable) {
            holder.dragHandle.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            holder.dragHandle.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_action, null);
        return new PreviewItemHolder(this, view);
    }
}
