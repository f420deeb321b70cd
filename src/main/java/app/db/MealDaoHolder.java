/*
 * Carries the FoodDao that the meal tasks and the search tab reach; dao is assigned after
 * construction, and kind is only recorded.
 */
package app.db;

import app.data.FoodDao;

/**
 * The food diary repository MealLogViewModel holds: the FoodDao of RecipeDatabase, which the tasks
 * of app.data use. kind is 26 for this role.
 */
public class MealDaoHolder {
    public final int kind;
    public FoodDao dao;

    public MealDaoHolder(int kind) {
        this.kind = kind;
    }
}
