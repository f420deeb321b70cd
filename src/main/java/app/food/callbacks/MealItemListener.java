/*
 * Callbacks fired when a food item is added, updated or removed.
 */
package app.food.callbacks;

import app.food.FoodItem;

public interface MealItemListener {
    void onItemAdded(FoodItem item);
    void onItemUpdated(FoodItem item);
    void onItemRemoved(FoodItem item);
}
