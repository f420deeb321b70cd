/*
 * Reacts to a checked-state change by kind: kind 0 rebuilds the current workout day in
 * PreviewActivity, and any other kind swaps two layouts in AddFoodActivity. The target is cast to
 * the activity for its kind.
 */
package app.listener;

import session.WorkoutSession;

import app.model.ExerciseAction;
import model.WorkoutDay;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;

import java.util.ArrayList;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback target;
    public final int kind;
    public CheckedChangeHandler(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch(kind) {
            // Default is written first but still handles only kinds other than 0. Both of its
            // paths break, so nothing falls into case 0.
            default:
                AddFoodActivity addFoodActivity = (AddFoodActivity) target;
                // After either path exactly one of checkedLayout and uncheckedLayout is visible.
                if (isChecked) {
                    addFoodActivity.binding.checkedLayout.setVisibility(View.VISIBLE);
                    addFoodActivity.binding.uncheckedLayout.setVisibility(View.GONE);
                    break;
                } else {
                    addFoodActivity.binding.uncheckedLayout.setVisibility(View.VISIBLE);
                    addFoodActivity.binding.checkedLayout.setVisibility(View.GONE);
                    break;
                }
            case 0:
                // Both paths pick the day by session.dayIndex, which must be a valid index into
                // session.days or get throws IndexOutOfBoundsException.
                PreviewActivity previewActivity = (PreviewActivity) target;
                if (isChecked) {
                    // Replace the current day's actions with copies of the defaults at double duration
                    WorkoutSession session = previewActivity.session;
                    ((WorkoutDay) ((ArrayList) session.days).get(session.dayIndex)).actions.clear();
                    for (int i = 0; i < ((ArrayList) session.defaultActions).size(); i++) {
                        ExerciseAction action = ((ExerciseAction) ((ArrayList) session.defaultActions).get(i)).clone();
                        // Doubling is applied to the object returned by clone(), not to the entry
                        // in defaultActions; for example, an amount of 30 becomes 60.
                        action.amount *= 2;
                        ((WorkoutDay) ((ArrayList) session.days).get(session.dayIndex)).addAction(action);
                    }
                } else {
                    // Unchecking puts the defaultActions entries themselves back, so the day again
                    // holds the defaults one for one.
                    WorkoutSession session = previewActivity.session;
                    ((WorkoutDay) ((ArrayList) session.days).get(session.dayIndex)).actions.clear();
                    ((WorkoutDay) ((ArrayList) session.days).get(session.dayIndex)).actions.addAll((ArrayList) session.defaultActions);
                }
                // Both paths end here, so the list and the progress display always follow the
                // rebuilt day.
                previewActivity.adapter.notifyDataSetChanged();
                previewActivity.updateProgress();
        }
    }
}
