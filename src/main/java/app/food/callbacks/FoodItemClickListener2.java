/*
 * Built on each bind with the row's position, entry and holder, so a click acts on what that bind
 * showed. The adapter's selected array is the one record of selection. The holder changes right
 * away, and notifyItemChanged then rebinds the row from that array.
 */
package app.food.callbacks;

import android.view.View;

import app.food.FoodItem;
import food.BaseFood;

/**
 * Select icon of a search result row (FoodListAdapter view type 1): flips the row's selection,
 * shows it at once on the captured holder (selected rows show the calorie line) and adds the food
 * to, or removes it from, the foods picked for the meal.
 */
public final class FoodItemClickListener2 implements View.OnClickListener {
    public final FoodListAdapter adapter;
    public final int position;
    public final BaseFood entry;
    public final FoodViewHolder2 holder;

    public FoodItemClickListener2(FoodListAdapter adapter, int position, BaseFood entry, FoodViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.entry = entry;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        boolean[] selected = adapter.selected;
        // A position outside the array, for example after the list was replaced by a shorter one,
        // is ignored.
        if (position < 0 || position >= selected.length) {
            return;
        }
        boolean nowSelected = !selected[position];
        selected[position] = nowSelected;
        if (nowSelected) {
            holder.thumbnail.setImageResource(2131231006);
            holder.calorieText.setVisibility(View.VISIBLE);
        } else {
            holder.thumbnail.setImageResource(2131231108);
            holder.calorieText.setVisibility(View.GONE);
        }
        // A stored food joins or leaves the meal being built, like a tap on a favourite row.
        if (entry instanceof FoodItem && adapter.fragment instanceof FoodSearchFragment) {
            MealLogViewModel viewModel = ((FoodSearchFragment) adapter.fragment).viewModel;
            if (nowSelected) {
                viewModel.addMeal((FoodItem) entry);
            } else {
                viewModel.removeMeal((FoodItem) entry);
            }
        }
        adapter.notifyItemChanged(position);
    }
}
