// Shim: expandable.ExpandableManager = advrecyclerview RecyclerViewExpandableItemManager; wrapperAdapter = the
// manager's wrapper adapter (with its position translator), set by createWrappedAdapter.
package expandable;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

public class ExpandableManager extends RecyclerViewExpandableItemManager {
    public ExpandableWrapperAdapter wrapperAdapter;

    public ExpandableManager(Parcelable savedState) {
        super(savedState);
    }

    @Override
    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter wrapped = super.createWrappedAdapter(adapter);
        wrapperAdapter = new ExpandableWrapperAdapter(this, wrapped);
        return wrapped;
    }

    @Override
    public void release() {
        super.release();
        wrapperAdapter = null;
    }
}
