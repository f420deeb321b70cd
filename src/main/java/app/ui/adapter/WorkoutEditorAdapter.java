/*
 * Editor for a custom plan shown as an expandable, draggable list: each day of workoutModel is a
 * group, and each ExerciseAction in it is a child. Rows are created and bound through the group
 * and child callbacks. Clicks on the add, delete, row root and play views all arrive at one
 * onClick, which turns the tapped row into a group and child index through adapterHolder's
 * position translator. Dragging moves actions within or between days via moveItem, while
 * selectionMode turns off editing and dragging.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.SelectExerciseActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;

import app.dialogs.ValuePickerDialog;

import expandable.ExpandableManager;
import expandable.ExpandablePositionTranslator;
import expandable.ExpandableWrapperAdapter;

import app.model.ExerciseAction;
import model.WorkoutDay;

import plan.CustomPlan;


import util.EditorEventTarget;

import java.util.ArrayList;
import java.util.List;

public final class WorkoutEditorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        ExpandableItemAdapter<SimpleItemHolder, DetailItemHolder>, ExpandableDraggableItemAdapter<SimpleItemHolder, DetailItemHolder> {
    /**
     * Supplies the exercises list used to name children; an action's exerciseId indexes into it.
     */
    public CustomMyWorkoutActivity activity;
    /**
     * When true, taps on a row do not open the editor and children cannot start a drag.
     */
    public boolean selectionMode;
    public CustomPlan workoutModel;
    public ArrayList items;
    /**
     * Its wrapperAdapter translates between flat list positions and group and child positions, and
     * carries the observable used to announce removals. It must be set before any click is
     * handled.
     */
    public ExpandableManager adapterHolder;
    /**
     * Its target is cast to CustomMyWorkoutActivity for add, edit and play. When it is null those
     * taps do nothing, while delete still runs.
     */
    public EditorEventTarget touchHelper;

    @Override
    public final int getItemCount() {
        // The adapter reports no flat rows of its own; the rows are described by getGroupCount and
        // getChildCount.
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
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Moves one action, with both pairs given as day and slot indices. The action is removed
     * before it is inserted, so toChildIndex counts slots after the removal. For example, moving
     * slot 0 to slot 2 in [A, B, C] gives [B, C] and then [B, C, A]. Identical from and to pairs
     * leave the model unchanged.
     */
    public final void moveItem(int fromGroupIndex, int fromChildIndex, int toGroupIndex, int toChildIndex) {
        CustomPlan workoutModel = this.workoutModel;
        if (fromGroupIndex != toGroupIndex || fromChildIndex != toChildIndex) {
            WorkoutDay fromGroup = (WorkoutDay) workoutModel.days.get(fromGroupIndex);
            WorkoutDay toGroup = (WorkoutDay) workoutModel.days.get(toGroupIndex);
            ExerciseAction item = (ExerciseAction) fromGroup.actions.remove(fromChildIndex);
            // Only a move to another day takes a new id from that day's nextId counter, which then
            // advances; within one day the id is kept.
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
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Views come only from onCreateGroupViewHolder and onCreateChildViewHolder; reaching this
        // method is an error.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public void onClick(View view) {
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(view);
        View itemView = recyclerView.findContainingItemView(view);
        RecyclerView.ViewHolder viewHolder = itemView == null ? null : recyclerView.getChildViewHolder(itemView);
        int position = viewHolder.getAdapterPosition();

        if (position == -1) {
            return;
        }

        // The RecyclerView may hold a wrapping adapter, so the position is first unwrapped to this
        // adapter's own flat position.
        int flatPosition = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, null, position);
        ExpandableManager binding = this.adapterHolder;
        // -1 is used when no wrapper is attached, and that value unpacks to -1 in both halves.
        long packedPosition = binding.wrapperAdapter == null ? -1L : binding.wrapperAdapter.positionTranslator.getExpandablePosition(flatPosition);
        // low 32 bits hold the group, high 32 bits the child
        int groupIndex = (int) (packedPosition & 0xffffffffL);
        // Example: group 2 and child 3 pack to (3L << 32) | 2, so the mask gives 2 and the
        // unsigned shift gives 3.
        int childIndex = (int) (packedPosition >>> 32);

        switch (view.getId()) {
            case R.id.add: {
                if (touchHelper != null) {
                    CustomMyWorkoutActivity acvitiy = (CustomMyWorkoutActivity) touchHelper.target;
                    // addGroup records the tapped day on the activity before the selection screen
                    // starts with request code 1212 and the activity's extras.
                    acvitiy.addGroup = groupIndex;
                    Intent addActivity = new Intent(acvitiy, SelectExerciseActivity.class);
                    addActivity.putExtras(acvitiy.extras);
                    acvitiy.startActivityForResult(addActivity, 1212);
                }
                break;
            }
            case R.id.delete: {
                // The model changes first. The flat position is looked up before removeChildItem updates the
                // translator, and the removal is announced only when that position is not -1.
                WorkoutDay workoutDay = (WorkoutDay) workoutModel.days.get(groupIndex);
                workoutDay.actions.remove(childIndex);

                ExpandableWrapperAdapter binding2 = adapterHolder.wrapperAdapter;
                ExpandablePositionTranslator packedMap = binding2.positionTranslator;
                // The key uses the same layout as above, with the child in the high half and the
                // group in the low half, and describes the position before removal.
                int newChildPosInflatedList = packedMap.getFlatPosition((long) childIndex << 32 | groupIndex & 0xffffffffL);
                packedMap.removeChildItem(groupIndex, childIndex);
                if (newChildPosInflatedList != -1) {
                    binding2.observable.notifyItemRangeRemoved(newChildPosInflatedList, 1);
                }
                break;
            }
            case R.id.root_layout: {
                if (!selectionMode && touchHelper != null) {
                    CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) touchHelper.target;
                    // The action is read from activity.workoutPlan, while the play branch reads
                    // this.workoutModel. editGroup and editPosition are stored on the activity
                    // before the dialog opens.
                    ExerciseAction action = activity.workoutPlan.getAction(groupIndex, childIndex);
                    activity.editGroup = groupIndex;
                    activity.editPosition = childIndex;
                    ValuePickerDialog dialog = new ValuePickerDialog();
                    Bundle b = new Bundle();
                    b.putParcelable("ACTION", action);
                    dialog.setArguments(b);
                    dialog.show(activity.getSupportFragmentManager(), "ACTION_EDITOR");
                }
                break;
            }
            case R.id.play: {
                if (touchHelper != null) {
                    // exerciseId is used directly as an index into activity.exercises.
                    int index = workoutModel.getAction(groupIndex, childIndex).exerciseId;
                    CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) touchHelper.target;
                    Intent intent = new Intent(activity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The exercise is passed as a Parcelable under ExerciseObject, the same key
                    // ItemActionListener uses for ExerciseDetailActivity.
                    bundle.putParcelable("ExerciseObject",
                            (Parcelable) activity.exercises.get(index));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    // Groups are the plan's days, children their exercises (ExpandableItemAdapter); a long press drags an
    // exercise within or between days (ExpandableDraggableItemAdapter, moveItem).

    @Override
    public int getGroupCount() {
        return workoutModel.days.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return ((WorkoutDay) workoutModel.days.get(groupPosition)).actions.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group index itself is the id, which stays stable because groups cannot be dragged
        // here.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the action's own id; moveItem assigns a fresh one from the target
        // day's nextId when an action changes days.
        return workoutModel.getAction(groupPosition, childPosition).id;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public SimpleItemHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_day, parent, false);
        SimpleItemHolder holder = new SimpleItemHolder(view);
        holder.title = view.findViewById(R.id.day_name);
        holder.icon = view.findViewById(R.id.item_expandable_indicator_image_view);
        // Only the add button of a group row is wired to onClick.
        view.findViewById(R.id.add).setOnClickListener(this);
        return holder;
    }

    @Override
    public DetailItemHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_action, parent, false);
        DetailItemHolder holder = new DetailItemHolder(view);
        holder.title = view.findViewById(R.id.action_name);
        holder.subtitle = view.findViewById(R.id.action_amount);
        // handle is the row's root_layout view, so a tap on the row body arrives in onClick as
        // R.id.root_layout and opens the editor.
        holder.handle.setOnClickListener(this);
        view.findViewById(R.id.play).setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindGroupViewHolder(SimpleItemHolder holder, int groupPosition, int viewType) {
        // Days are shown 1-based, so group 0 reads as day 1 in the editor_day string.
        holder.title.setText(holder.itemView.getContext().getString(R.string.editor_day, groupPosition + 1));
        // The indicator is turned 180 degrees while the group is expanded and reset to 0
        // otherwise, so a recycled row does not keep the old angle.
        holder.icon.setRotation(holder.getExpandState().isExpanded() ? 180f : 0f);
    }

    @Override
    public void onBindGroupViewHolder(SimpleItemHolder holder, int groupPosition, int viewType, List<Object> payloads) {
        // Payloads are ignored; the whole group row is rebound.
        onBindGroupViewHolder(holder, groupPosition, viewType);
    }

    @Override
    public void onBindChildViewHolder(DetailItemHolder holder, int groupPosition, int childPosition, int viewType) {
        ExerciseAction action = workoutModel.getAction(groupPosition, childPosition);
        // exerciseId indexes activity.exercises directly, so this.activity must be set before
        // children are bound. For the subtitle, amount 30 with unit s shows 30s, and amount 12
        // with any other unit shows x12.
        app.model.Exercise exercise = (app.model.Exercise) activity.exercises.get(action.exerciseId);
        holder.title.setText(exercise.name);
        // "s" marks a timed exercise: seconds, else repetitions.
        holder.subtitle.setText("s".equals(exercise.unit) ? action.amount + "s" : "x" + action.amount);
    }

    @Override
    public void onBindChildViewHolder(DetailItemHolder holder, int groupPosition, int childPosition, int viewType,
            List<Object> payloads) {
        onBindChildViewHolder(holder, groupPosition, childPosition, viewType);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(SimpleItemHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Every group may expand or collapse wherever it is tapped, and the hooks below allow each
        // change.
        return true;
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser) {
        return true;
    }

    @Override
    public boolean onHookGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser) {
        return true;
    }

    @Override
    public boolean onHookGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        return true;
    }

    @Override
    public boolean getInitialGroupExpandedState(int groupPosition) {
        // Every day starts expanded.
        return true;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(SimpleItemHolder holder, int groupPosition, int x, int y) {
        // Days are never dragged; only children move.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(DetailItemHolder holder, int groupPosition, int childPosition, int x, int y) {
        // A child drag may start anywhere on the row unless selection mode is on.
        return !selectionMode;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(SimpleItemHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(DetailItemHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The model changes only here; the drag start and finish callbacks below do nothing.
        moveItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        // Drops onto a group position are always refused.
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition,
            int dropChildPosition) {
        // Any child drop target is accepted, including one in another day, which moveItem handles
        // by issuing a new id.
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
            int toChildPosition, boolean result) {
    }
}
