package app.holder;

/** The food diary repository (app.db.MealDaoHolder) under the name MealLogViewModel uses. */
public class MealDaoHolder extends app.db.MealDaoHolder {
    public MealDaoHolder(int kind) {
        super(kind);
    }
}
