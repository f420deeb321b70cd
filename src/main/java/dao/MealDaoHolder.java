package dao;

/** The food diary repository (app.db.MealDaoHolder) under the name SaveFoodClickListener uses. */
public class MealDaoHolder extends app.db.MealDaoHolder {
    public MealDaoHolder(int kind) {
        super(kind);
    }
}
