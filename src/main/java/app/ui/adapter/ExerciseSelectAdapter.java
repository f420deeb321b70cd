/*
 * Lists exercises for selection, one row per entry in exercises. Each row shows the exercise's
 * name, description, rounded thumbnail, checkbox and lock marker. The checkbox state is read from
 * the selected array, and the lock marker depends on the exercise's premium level and on
 * videoLoader. Rows are built by ExerciseSelectHolder, which also handles their clicks.
 */
package app.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;

import com.bumptech.glide.request.RequestOptions;

import app.model.Exercise;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class ExerciseSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity used for resources and Glide loading during binding; selectActivity is a
     * separate field that binding does not read.
     */
    public SelectExerciseActivity context;
    public SelectExerciseActivity selectActivity;
    public ArrayList<Exercise> exercises;
    public SettingsHelper videoLoader;
    /**
     * Indexed by Exercise.index, not by row position, so it must be long enough for the highest
     * index among the listed exercises.
     */
    public boolean[] selected;

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExerciseSelectHolder holder = (ExerciseSelectHolder) viewHolder;
        Exercise exercise = exercises.get(position);

        holder.name.setText(exercise.name);

        SelectExerciseActivity activity = context;
        activity.getResources().getIdentifier(exercise.id + "",
                "raw", activity.getPackageName());

        RequestOptions glideOptions = new RequestOptions();
        glideOptions.centerCrop().transform(
                new RoundedCorners(30));
        // The thumbnail is loaded from assets/exercises/<id>.jpg with RoundedCorners(30) applied.
        com.bumptech.glide.Glide.with(activity)
                .load(Uri.parse("file:///android_asset/exercises/"
                        + exercise.id + ".jpg"))
                .apply(glideOptions)
                .into(holder.thumbnail);
        holder.checkBox.setVisibility(View.VISIBLE);

        holder.duration.setText(exercise.description);
        holder.checkBox.setChecked(selected[exercise.index]);

        // The lock shows only for premium level 1 when videoLoader.B() is false. Because of the
        // short-circuit, videoLoader is touched only for level-1 exercises, so it may be null when
        // none are listed.
        if (exercise.premiumLevel == 1 && !videoLoader.B()) {
            holder.lockView.setVisibility(View.VISIBLE);
        } else {
            holder.lockView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_select, parent, false);
        return new ExerciseSelectHolder(this, view);
    }
}
