// Shim: expandable.ExpandablePositionTranslator = advrecyclerview's ExpandablePositionTranslator (getExpandablePosition,
// getFlatPosition, removeChildItem). The library keeps the translator package-private inside its wrapper adapter, so
// removeChildItem reaches it by reflection.
package expandable;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ExpandablePositionTranslator {
    private final RecyclerViewExpandableItemManager manager;
    private final RecyclerView.Adapter wrapper;

    public ExpandablePositionTranslator(RecyclerViewExpandableItemManager manager, RecyclerView.Adapter wrapper) {
        this.manager = manager;
        this.wrapper = wrapper;
    }

    /** Flat position -> packed (child << 32 | group), -1 when none. */
    public long getExpandablePosition(int flatPosition) {
        return manager.getExpandablePosition(flatPosition);
    }

    /** Packed position -> flat position, -1 when not shown. */
    public int getFlatPosition(long packedPosition) {
        return manager.getFlatPosition(packedPosition);
    }

    /** Drops one child of a group from the translator (the caller announces the removal). */
    public void removeChildItem(int groupPosition, int childPosition) {
        try {
            Field field = wrapper.getClass().getDeclaredField("mPositionTranslator");
            field.setAccessible(true);
            Object translator = field.get(wrapper);
            Method remove = translator.getClass().getMethod("removeChildItem", int.class, int.class);
            remove.setAccessible(true);
            // Unlike the library translator's own call, a failed lookup here ends in
            // IllegalStateException carrying the reflective error.
            remove.invoke(translator, groupPosition, childPosition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("advrecyclerview position translator not reachable", e);
        }
    }
}
