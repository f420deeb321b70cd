/*
 * Click handler for a preview row that acts on the row's current adapter position in the holder's
 * PreviewAdapter. Action 0 opens the exercise detail screen, and action 1 deletes the exercise
 * from the current workout day. Any other value opens the amount editor dialog. Each branch reads
 * the workout through adapter.workoutModel, so row positions must match that model's action order.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import app.dialogs.ValuePickerDialog;

import app.model.Exercise;
import app.model.ExerciseAction;
import model.WorkoutDay;

import session.WorkoutSession;

import java.util.ArrayList;

public final class ItemActionListener implements View.OnClickListener {

    public final PreviewItemHolder holder;
    public final int action;

    public ItemActionListener(PreviewItemHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // -1 means the row is no longer in the adapter, so there is nothing to act on.
                if (holder.getAdapterPosition() == -1) return;

                PreviewAdapter adapter = holder.adapter;
                int position = holder.getAdapterPosition();
                ExerciseAction exerciseAction = adapter.workoutModel.getAction(position);

                int exerciseId = exerciseAction.exerciseId;
                // exerciseId is used directly as a list index, so exercise ids must match their
                // positions in the exercises list.
                Exercise exercise =
                        ((ArrayList<Exercise>) adapter.workoutModel.exercises).get(exerciseId);
                // The detail screen opens only when adapter.host is set, and adapter.context
                // starts it.
                if (adapter.host != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", exercise);

                    Context context = adapter.context;

                    Intent intent = new Intent(context, ExerciseDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                if (holder.getAdapterPosition() == -1) return;

                PreviewAdapter adapter = holder.adapter;
                // The last remaining exercise cannot be deleted; with a count of 1, a toast is
                // shown instead.
                if (adapter.workoutModel.getActionCount() > 1) {
                    int position = holder.getAdapterPosition();
                    WorkoutSession session = adapter.workoutModel;
                    ((WorkoutDay) ((ArrayList) session.days).get(session.dayIndex))
                            .actions.remove(position);
                    // The position is read again after the model change. No adapter notification
                    // has happened yet, so it still names the removed row.
                    position = holder.getAdapterPosition();
                    adapter.notifyItemRangeRemoved(position, 1);
                } else {
                    Toast.makeText(adapter.context, "Need at least 1 exercise",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                PreviewAdapter adapter = this.holder.adapter;
                // Editing needs editable to be true and a non-null host. exerciseIndex is set
                // on the activity before the dialog opens.
                if (adapter.editable) {
                    PreviewActivity activity = adapter.host;
                    if (activity != null) {
                        int position = holder.getAdapterPosition();
                        WorkoutSession workoutModel = adapter.workoutModel;
                        ExerciseAction exerciseAction = workoutModel.getAction(holder.getAdapterPosition());
                        activity.exerciseIndex = position;
                        ValuePickerDialog dialog = new ValuePickerDialog();
                        Bundle bundle = new Bundle();
                        // The dialog receives the action itself under the key ACTION with the tag
                        // ACTION_EDITOR, the same key and tag the editor adapter uses.
                        bundle.putParcelable("ACTION", exerciseAction);
                        dialog.setArguments(bundle);
                        dialog.show(activity.getSupportFragmentManager(), "ACTION_EDITOR");
                    }
                }
                break;
            }
        }
    }
}
