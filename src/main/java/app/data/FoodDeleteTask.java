package app.data;

import app.db.MealDaoHolder;
import app.food.FoodItem;

/** DatabaseTask under the name the delete caller uses (kind 1 deletes the food). */
public class FoodDeleteTask extends DatabaseTask {
    public FoodDeleteTask(MealDaoHolder repository, FoodItem food, int kind) {
        super(repository, food, kind);
    }
}
