/*
 * Room entity of the Meal table, keyed by day and meal slot so a day holds at most one record per
 * slot. Use setFoods when energy and descriptions must follow the foods, since assigning foods
 * directly or through the constructor leaves both untouched.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.food.FoodIngredient;
import app.food.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One meal slot of a day (mealType 0-3 indexes R.array.mealType): its foods, time "HH:mm",
 * total energy and a description listing the foods.
 */
@Entity(tableName = "Meal", primaryKeys = {"date", "rep"})
public class MealRecord {

    // Forms the composite key together with mealType (column rep).
    public long date;
    @ColumnInfo(name = "rep")
    public int mealType;
    @ColumnInfo(name = "foodList")
    public List<FoodItem> foods = new ArrayList<>();
    public String time;
    public float energy;
    public String descriptions;
    public boolean isReminder;

    public MealRecord() {
    }

    @Ignore
    public MealRecord(long date, int mealType, ArrayList<FoodItem> foods, String time) {
        this.date = date;
        this.mealType = mealType;
        this.foods = foods;
        this.time = time;
    }

    /**
     * Sets the foods and sums their energy (the chosen serving's calories times the servings eaten);
     * the description lists the food names, empty for an empty meal.
     */
    public void setFoods(List<FoodItem> foods) {
        this.foods = foods;
        energy = 0;
        StringBuilder names = new StringBuilder();
        for (FoodItem food : foods) {
            // Uses the serving picked by unitIndex. Example: 120 kcal per serving with servingSize
            // 1.5 adds 180.
            FoodIngredient serving = food.ingredients.get(food.unitIndex);
            // A serving with null calories adds no energy, but the food still joins the
            // description.
            if (serving.calories != null) {
                energy += serving.calories.floatValue() * food.servingSize;
            }
            // The separator goes only between names, for example "Rice, Egg".
            names.append(names.length() == 0 ? "" : ", ").append(food.name);
        }
        descriptions = names.toString();
    }
}
