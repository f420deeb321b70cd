package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.q3;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;

import app.dialogs.ValuePickerDialog;

import expandable.ExpandableManager;
import expandable.ExpandableWrapperAdapter;

import app.model.ExerciseAction;
import model.WorkoutDay;

import plan.CustomPlan;

import recycler.AdapterHolder;
import recycler.ViewHolderBase;

import util.MealDaoHolder;

import java.util.ArrayList;

/**
 * Click and move handling for the workout editor. As an adapter it reports no items, returns id -1
 * and throws if asked to create a holder.
 */
public final class WorkoutEditorAdapter extends AdapterHolder implements View.OnClickListener {
    public CustomMyWorkoutActivity activity;
    public boolean selectionMode;
    public CustomPlan workoutModel;
    public ArrayList items;
    public ExpandableManager adapterHolder;
    public MealDaoHolder touchHelper;

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final int getItemViewType(int n) {
        return 0;
    }

    @Override
    public final long getItemId(int n) {
        return -1L;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
    }

    /**
     * Moves one action within workoutModel.days. A move to the same group and child does nothing,
     * and a move within one group keeps the item's id.
     */
    public final void moveItem(int fromGroupIndex, int fromChildIndex, int toGroupIndex, int toChildIndex) {
        CustomPlan workoutModel = this.workoutModel;
        if (fromGroupIndex != toGroupIndex || fromChildIndex != toChildIndex) {
            WorkoutDay fromGroup = (WorkoutDay) workoutModel.days.get(fromGroupIndex);
            WorkoutDay toGroup = (WorkoutDay) workoutModel.days.get(toGroupIndex);
            // Removal happens before insertion, so within one group toChildIndex counts against
            // the shortened list: moving 0 to 2 in [a, b, c] gives [b, c, a].
            ExerciseAction item = (ExerciseAction) fromGroup.actions.remove(fromChildIndex);
            if (toGroupIndex != fromGroupIndex) {
                /*
                 * Give the moved item the target group's next id
                 */
                item.id = toGroup.nextId++;
            }
            /*
             * Insert item at toChildIndex of toGroup
             */
            toGroup.actions.add(toChildIndex, item);
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int n) {
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public void onClick(View view) {
        RecyclerView recyclerView = I1_2.e(view);
        View itemView = recyclerView.findContainingItemView(view);
        ViewHolderBase viewHolder = itemView == null ? null : (ViewHolderBase) recyclerView.getChildViewHolder(itemView);
        int position = viewHolder.getAdapterPosition();

        // -1 means the holder has no adapter position, so the click is dropped.
        if (position == -1) {
            return;
        }

        // Converts the position in the RecyclerView's adapter into this adapter's flat position
        // before unpacking it.
        int flatPosition = g2_2.w(position, recyclerView.getAdapter(), this, null);
        ExpandableManager binding = this.adapterHolder;
        // Without a wrapper adapter, the packed value is -1.
        long packedPosition = binding.wrapperAdapter == null ? -1L : binding.wrapperAdapter.positionTranslator.c(flatPosition);
        // low 32 bits hold the group, high 32 bits the child
        int groupIndex = (int) (packedPosition & 0xffffffffL);
        // Example: packed 0x0000000300000002 gives group 2 and child 3, while -1 gives -1 for
        // both.
        int childIndex = (int) (packedPosition >>> 32);

        switch (view.getId()) {
            // The day index is stored in addGroup before SelectExerciseActivity starts with
            // request code 1212 and the activity's extras.
            case R.id.add: {
                if (touchHelper != null) {
                    CustomMyWorkoutActivity acvitiy = (CustomMyWorkoutActivity) touchHelper.target;
                    acvitiy.addGroup = groupIndex;
                    Intent addActivity = new Intent(acvitiy, SelectExerciseActivity.class);
                    addActivity.putExtras(acvitiy.extras);
                    acvitiy.startActivityForResult(addActivity, 1212);
                }
                break;
            }
            case R.id.delete: {
                // The model changes first. The flat position is looked up before h updates the
                // translator, and the removal is announced only when that position is not -1.
                WorkoutDay workoutDay = (WorkoutDay) workoutModel.days.get(groupIndex);
                workoutDay.actions.remove(childIndex);

                ExpandableWrapperAdapter binding2 = adapterHolder.wrapperAdapter;
                q3 packedMap = binding2.positionTranslator;
                // Packs the child into the high 32 bits and the group into the low 32 bits, the
                // same layout unpacked above.
                int newChildPosInflatedList = packedMap.d((long) childIndex << 32 | groupIndex & 0xffffffffL);
                packedMap.h(groupIndex, childIndex);
                if (newChildPosInflatedList != -1) {
                    binding2.observable.notifyItemRangeRemoved(newChildPosInflatedList, 1);
                }
                break;
            }
            case R.id.root_layout: {
                // Editing opens only outside selectionMode. editGroup and editPosition are set on
                // the activity before the dialog opens.
                if (!selectionMode && touchHelper != null) {
                    CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) touchHelper.target;
                    ExerciseAction action = activity.workoutPlan.getAction(groupIndex, childIndex);
                    activity.editGroup = groupIndex;
                    activity.editPosition = childIndex;
                    ValuePickerDialog dialog = new ValuePickerDialog();
                    Bundle b = new Bundle();
                    b.putParcelable("ACTION", action);
                    dialog.i0(b);
                    // The dialog receives the action under "ACTION" and is shown with the tag
                    // "ACTION_EDITOR".
                    dialog.v0(activity.getSupportFragmentManager(), "ACTION_EDITOR");
                }
                break;
            }
            case R.id.play: {
                if (touchHelper != null) {
                    // exerciseId is used directly as an index into activity.workoutList.
                    int index = workoutModel.getAction(groupIndex, childIndex).exerciseId;
                    CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) touchHelper.target;
                    Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject",
                            (Parcelable) activity.workoutList.get(index));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }
}
