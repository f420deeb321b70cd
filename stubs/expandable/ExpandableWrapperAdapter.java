// Shim: expandable.ExpandableWrapperAdapter = advrecyclerview's expandable wrapper adapter as the editor reads it:
// positionTranslator (its ExpandablePositionTranslator) and observable (the wrapper adapter, whose observers
// the RecyclerView listens to).
package expandable;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableWrapperAdapter {
    public final ExpandablePositionTranslator positionTranslator;
    public final RecyclerView.Adapter observable;

    public ExpandableWrapperAdapter(ExpandableManager manager, RecyclerView.Adapter wrapper) {
        this.observable = wrapper;
        this.positionTranslator = new ExpandablePositionTranslator(manager, wrapper);
    }
}
