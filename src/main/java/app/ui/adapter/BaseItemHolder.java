/*
 * Base view holder for rows that can both expand and be dragged. It keeps the expand flags and the
 * drag flags in one HolderState, and hands them to the expandable and draggable adapter through
 * the interface getters and setters. Subclasses add their own view fields. The row's root_layout
 * view is kept as handle so that an adapter can attach listeners to it.
 */
package app.ui.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.talnotec.hiphop.hiphopworkout.R;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import state.HolderState;

public abstract class BaseItemHolder extends RecyclerView.ViewHolder implements ExpandableItemViewHolder, DraggableItemViewHolder {

    public int position;
    public final View handle;
    /**
     * Holds both states. Expand flags live in touchHelper.expand and drag flags in
     * touchHelper.drag, and the getters return these same objects rather than copies.
     */
    public final HolderState touchHelper = new HolderState(13);

    public BaseItemHolder(View itemView) {
        super(itemView);
        handle = itemView.findViewById(R.id.root_layout);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        touchHelper.expand.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return touchHelper.expand.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return touchHelper.expand;
    }

    @Override
    public void setDragStateFlags(int flags) {
        touchHelper.drag.setFlags(flags);
    }

    @Override
    public int getDragStateFlags() {
        return touchHelper.drag.getFlags();
    }

    @Override
    public DraggableItemState getDragState() {
        return touchHelper.drag;
    }
}
