/*
 * Pushes each list emitted by a LiveData into one of FoodPickerFragment's adapters: kind 0 goes to
 * favoritesAdapter and any other kind to mealAdapter, each replacing that adapter's rows through
 * setItems.
 */
package app.food.callbacks;

import java.util.List;

public final class FoodListObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final FoodPickerFragment owner;

    public FoodListObserver(FoodPickerFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        List items = (List) value;
        switch (kind) {
            case 0:
                owner.favoritesAdapter.setItems(items);
                break;
            default:
                owner.mealAdapter.setItems(items);
                break;
        }
    }
}
