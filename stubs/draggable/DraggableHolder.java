// Shim: draggable.DraggableHolder = advrecyclerview DraggableItemViewHolder.
package draggable;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;

public interface DraggableHolder extends DraggableItemViewHolder {
}
