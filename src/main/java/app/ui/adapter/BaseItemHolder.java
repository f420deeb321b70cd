package app.ui.adapter;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.R;

import draggable.DraggableHolder;

import expandable.ExpandableHolder;

import recycler.ViewHolderBase;

import state.HolderState;

/**
 * Shared base for expandable, draggable rows. handle is the item's root_layout view.
 */
public abstract class BaseItemHolder extends ViewHolderBase implements ExpandableHolder, DraggableHolder {

    public int position;
    public final View handle;
    public final HolderState touchHelper = new HolderState(13);

    public BaseItemHolder(View itemView) {
        super(itemView);
        handle = itemView.findViewById(R.id.root_layout);
    }
}
