// Shim: expandable.ExpandableHolder = advrecyclerview ExpandableItemViewHolder.
package expandable;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;

public interface ExpandableHolder extends ExpandableItemViewHolder {
}
