package app.db;

import app.data.FoodDao;

/**
 * The food diary repository MealLogViewModel holds: the FoodDao of RecipeDatabase, which the tasks
 * of app.data use. kind is R8's merge id (26 for this role).
 */
public class MealDaoHolder {
    public final int kind;
    // value, dao and foodDao are the same FoodDao.
    public FoodDao value;
    public FoodDao dao;
    public FoodDao foodDao;

    public MealDaoHolder(int kind) {
        this.kind = kind;
    }
}
