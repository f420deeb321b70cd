// Stand-in for the item state a draggable, expandable advrecyclerview holder keeps: its DraggableItemState and
// ExpandableItemState (kind: the number its holder passes).
package state;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

public final class HolderState {
    public final int kind;
    public final DraggableItemState drag = new DraggableItemState();
    public final ExpandableItemState expand = new ExpandableItemState();

    public HolderState(int kind) {
        this.kind = kind;
    }
}
