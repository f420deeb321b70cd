// Shim: expandable.ExpandableWrapperAdapter = advrecyclerview's expandable wrapper adapter as the editor reads it:
// positionTranslator (its ExpandablePositionTranslator) and observable (the wrapper adapter, whose observers
// the RecyclerView listens to).
package expandable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.q3;

public final class ExpandableWrapperAdapter {
    public final q3 positionTranslator;
    public final RecyclerView.Adapter observable;

    public ExpandableWrapperAdapter(ExpandableManager manager, RecyclerView.Adapter wrapper) {
        this.observable = wrapper;
        this.positionTranslator = new q3(manager, wrapper);
    }
}
