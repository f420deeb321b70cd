/*
 * Carries one food write to a background thread, because the DAO's insert asserts it is not on the
 * main thread. Every kind other than 0 deletes, so only 0 stores.
 */
package app.data;

import app.db.MealDaoHolder;
import app.food.FoodItem;

/** Food write run on RecipeDatabase's executor: kind 0 stores the food, 1 deletes it. */
public class DatabaseTask implements Runnable {
    public final MealDaoHolder repository;
    public final FoodItem food;
    public final int kind;

    public DatabaseTask(MealDaoHolder repository, FoodItem food, int kind) {
        this.repository = repository;
        this.food = food;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            repository.dao.insertFood(food);
        } else {
            repository.dao.deleteFood(food);
        }
    }
}
