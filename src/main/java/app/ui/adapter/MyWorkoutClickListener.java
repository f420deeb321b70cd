/*
 * Each branch finds the clicked plan at click time from the holder's current position in the
 * adapter's plans list, and uses the adapter's activity to act on it. Editing, and starting a
 * one-day plan, set the activity's needsRefresh flag before leaving it. Deleting asks for
 * confirmation first and passes only the plan id to the confirm handler.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import app.listener.DeleteWorkoutClickListener;
import dialog.AlertDialogBuilder;
import model.WorkoutDay;
import model.WorkoutPlan;

/**
 * Handles the three buttons of a custom-workout row: 0 starts the workout, 1 edits it, and
 * anything else deletes it. Each branch ignores the click when getAdapterPosition() is -1 or the activity is
 * null.
 */
public final class MyWorkoutClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Gives both the current row position and the adapter whose plans and activity every branch
     * reads.
     */
    public final WorkoutHolder holder;

    public MyWorkoutClickListener(WorkoutHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                if (holder.getAdapterPosition() != -1) {
                    MyWorkoutAdapter adapter = holder.adapter;
                    WorkoutPlan plan = (WorkoutPlan) adapter.plans.get(holder.getAdapterPosition());
                    MyWorkoutActivity activity = adapter.activity;
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", plan);
                        int totalDays = plan.totalDays;
                        // More than one day opens the week view, exactly one day goes straight to
                        // that day, and zero or fewer days ignores the click.
                        if (totalDays > 1) {
                            Intent intent = new Intent(activity, WeekActivity.class);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        } else if (totalDays == 1) {
                            // Only the first loaded day is checked, and the list must hold at
                            // least one day. With no actions it opens RestTimeActivity at
                            // DAY_NUMBER 1, otherwise PreviewActivity at DAY_NUMBER 0.
                            if (((WorkoutDay) activity.repository.loadDays(plan.planFile).get(0)).actions.size() == 0) {
                                activity.needsRefresh = true;
                                bundle.putInt("DAY_NUMBER", 1);
                                Intent intent = new Intent(activity, RestTimeActivity.class);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            } else {
                                activity.needsRefresh = true;
                                Intent intent = new Intent(activity, PreviewActivity.class);
                                bundle.putInt("DAY_NUMBER", 0);
                                intent.putExtras(bundle);
                                activity.startActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                if (holder.getAdapterPosition() != -1) {
                    MyWorkoutAdapter adapter = holder.adapter;
                    WorkoutPlan plan = (WorkoutPlan) adapter.plans.get(holder.getAdapterPosition());
                    MyWorkoutActivity activity = adapter.activity;
                    if (activity != null) {
                        activity.needsRefresh = true;
                        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
                        Bundle bundle = new Bundle();
                        // The editor gets only the plan id, not the parcelled plan.
                        bundle.putInt("CUSTOM_ID", plan.id);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                }
                break;
            }
            default: {
                if (holder.getAdapterPosition() != -1) {
                    MyWorkoutAdapter adapter = holder.adapter;
                    WorkoutPlan plan = (WorkoutPlan) adapter.plans.get(holder.getAdapterPosition());
                    MyWorkoutActivity activity = adapter.activity;
                    if (activity != null) {
                        // The id is taken now, so the confirm handler gets this plan's id even if
                        // the list changes while the dialog is open.
                        int planId = plan.id;
                        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                        String message = activity.getString(2132017461);
                        builder.params.message = message;
                        builder.setNegativeButton(activity.getString(android.R.string.cancel), null);
                        // Only the positive button gets a handler; the cancel button passes null.
                        builder.setPositiveButton(activity.getString(android.R.string.ok), new DeleteWorkoutClickListener(activity, planId));
                        builder.show();
                    }
                }
                break;
            }
        }
    }
}
