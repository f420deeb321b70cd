/*
 * Lowers one selected food's serving size by half a serving, or asks to delete the food when it is
 * already at half a serving or below.
 */
package app.food.callbacks;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import java.util.List;

import app.food.FoodItem;
import app.planner.ItemAdapter;

public final class MealPortionDecrementListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final float amount;
    public final int position;
    public final FoodItem food;

    public MealPortionDecrementListener(ItemAdapter adapter, float amount, int position, FoodItem item) {
        this.adapter = adapter;
        this.amount = amount;
        this.position = position;
        this.food = item;
    }

    @Override
    public final void onClick(View view) {
        LogMealActivity activity = (LogMealActivity) adapter.host;
        // amount is the size given when the listener was built. For example, 1.0 becomes 0.5,
        // while 0.5 opens the delete dialog instead, so sizes never drop under 0.5 here.
        if (amount > 0.5f) {
            activity.hasChanges = true;
            androidx.lifecycle.MutableLiveData selectedMeals = activity.viewModel.selectedMeals;
            List<FoodItem> list = (List<FoodItem>) selectedMeals.getValue();
            list.get(this.position).servingSize = amount - 0.5f;
            selectedMeals.setValue(list);
        } else {
            activity.showDeleteDialog(this.food);
        }
    }
}
