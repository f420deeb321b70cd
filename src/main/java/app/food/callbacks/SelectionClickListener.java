/*
 * Toggles a favorite meal row in or out of the shared selection. Selecting appends all of the
 * meal's foods to the view model's selectedMeals; deselecting removes them through
 * FoodListFragment.removeItems. Both kinds run the same steps. The row's flag lives in the
 * adapter's selected array, indexed by the position captured at bind time, and ListChangeObserver
 * sizes that array to the item count.
 */
package app.food.callbacks;

import android.view.View;

import java.util.List;

import app.model.FavoriteMealRecord;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final FoodListAdapter adapter;
    public final int position;
    public final FavoriteMealRecord entry;

    public SelectionClickListener(FoodListAdapter adapter, int position, FavoriteMealRecord entry, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FoodListAdapter adapter = this.adapter;
                boolean[] selected = adapter.selected;
                int position = this.position;
                boolean isSelected = selected[position];
                FavoriteMealRecord entry = this.entry;
                // adapter.fragment must be the FoodListFragment that owns the view model, or the
                // cast throws.
                FoodListFragment fragment = (FoodListFragment) adapter.fragment;
                if (isSelected) {
                    selected[position] = false;
                    // removeItems drops one selected item per matching food id, so a food selected
                    // through two meals keeps one copy after one is deselected.
                    fragment.removeItems(entry);
                } else {
                    selected[position] = true;
                    MealLogViewModel viewModel = fragment.viewModel;
                    List mealList = entry.foodList;
                    androidx.lifecycle.MutableLiveData selectedMeals = viewModel.selectedMeals;
                    List items = (List) selectedMeals.getValue();
                    // Foods are appended even if already present. With selection [C] and meal
                    // foods [A, B], the list becomes [C, A, B], and deselecting returns it to [C].
                    items.addAll(mealList);
                    // setValue on the same list is what notifies observers of the in-place change.
                    selectedMeals.setValue(items);
                }
                // Only this row is redrawn, so its look follows the flag just flipped.
                adapter.notifyItemChanged(position);
                return;
            }
            default: {
                FoodListAdapter adapter = this.adapter;
                boolean[] selected = adapter.selected;
                int position = this.position;
                boolean isSelected = selected[position];
                FavoriteMealRecord entry = this.entry;
                FoodListFragment fragment = (FoodListFragment) adapter.fragment;
                if (isSelected) {
                    selected[position] = false;
                    fragment.removeItems(entry);
                } else {
                    selected[position] = true;
                    MealLogViewModel viewModel = fragment.viewModel;
                    List mealList = entry.foodList;
                    androidx.lifecycle.MutableLiveData selectedMeals = viewModel.selectedMeals;
                    List items = (List) selectedMeals.getValue();
                    items.addAll(mealList);
                    selectedMeals.setValue(items);
                }
                adapter.notifyItemChanged(position);
            }
        }
    }
}
