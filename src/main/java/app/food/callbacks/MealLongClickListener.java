/*
 * Opens the host LogMealActivity's delete dialog for one food on long press; the adapter's host
 * must be a LogMealActivity or the cast throws.
 */
package app.food.callbacks;

import android.view.View;

import app.planner.ItemAdapter;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import app.food.FoodItem;

public final class MealLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter host;
    public final FoodItem meal;

    public MealLongClickListener(ItemAdapter host, FoodItem meal) {
        this.host = host;
        this.meal = meal;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((LogMealActivity) host.host).showDeleteDialog(meal);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
