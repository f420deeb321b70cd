/*
 * Mutable row object. The constructor sets the name, the text fields and the three reference
 * values; amount is not set there and stays 0 until the caller assigns it.
 */
package model;

/**
 * A nutrient or food-group row (R.array.food_array, R.array.learn_list): its name, texts, the
 * unit of amount, and the reference calories, carbs and protein. amount is the value shown.
 */
public class Meal {

    public String name;
    public String detail;
    public String info;
    public String unit;
    public String foodInfo;
    public String drink;
    /**
     * These reference figures stay as given; nothing in this class scales them by amount.
     */
    public float calories;
    public float carbs;
    public float protein;
    public float amount;

    public Meal(String name, String detail, String info, String unit, String foodInfo, String drink,
                float calories, float carbs, float protein) {
        this.name = name;
        this.detail = detail;
        this.info = info;
        this.unit = unit;
        this.foodInfo = foodInfo;
        this.drink = drink;
        this.calories = calories;
        this.carbs = carbs;
        this.protein = protein;
    }
}
