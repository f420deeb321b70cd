/*
 * Refreshes one of FoodListFragment's two adapters whenever its observed LiveData list changes.
 * Kind 0 refills recentAdapter by hand; any other kind hands the list to planAdapter.setItems.
 */
package app.food.callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListChangeObserver implements Observer {
    public final int kind;
    public final FoodListFragment fragment;

    public ListChangeObserver(FoodListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        List items = (List) value;
        FoodListAdapter parent;
        switch (kind) {
            case 0:
                parent = fragment.recentAdapter;
                parent.items.clear();
                parent.items.addAll(items);
                // The selection flags are rebuilt to the new size, all cleared, because
                // SelectionClickListener indexes this array by row position.
                parent.selected = new boolean[items.size()];
                for (int index = 0; index < items.size(); index++) {
                    parent.selected[index] = false;
                }
                parent.notifyDataSetChanged();
                return;
            default:
                parent = fragment.planAdapter;
                parent.setItems(items);
                return;
        }
    }
}
