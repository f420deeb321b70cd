/*
 * Raises one selected food's serving size by half a serving and flags the screen as changed.
 */
package app.food.callbacks;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import java.util.List;

import app.food.FoodItem;
import app.planner.ItemAdapter;

public final class MealPortionIncrementListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final float amount;

    public MealPortionIncrementListener(ItemAdapter adapter, int position, float amount){
        this.adapter = adapter;
        this.position = position;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        LogMealActivity activity = (LogMealActivity) adapter.host;
        activity.hasChanges = true;
        androidx.lifecycle.MutableLiveData selectedMeals = activity.viewModel.selectedMeals;
        List<FoodItem> list = (List<FoodItem>) selectedMeals.getValue();
        // The new size comes from the value given at construction, not from the list, so 1.0
        // becomes 1.5, with no upper limit. position must still index the same food in
        // selectedMeals.
        list.get(position).servingSize = amount + 0.5f;
        selectedMeals.setValue(list);
    }
}
