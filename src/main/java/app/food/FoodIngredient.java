/*
 * A plain data holder with public fields and an empty constructor, filled and read field by field
 * by other code. Every quantity is a BigDecimal, which keeps decimal values exact. Any nutrient
 * left unset stays null, so readers must check it before doing arithmetic.
 */
package app.food;

import java.math.BigDecimal;

/**
 * One serving of a food with its nutrients for that serving. name describes the serving ("1 cup"),
 * amount is the number of units it holds, servingSize its size in unitName. Nutrients may be null.
 */
public class FoodIngredient {

    public String name;
    public String unitName;
    public BigDecimal amount;
    public BigDecimal servingSize;
    public BigDecimal calories;
    public BigDecimal carb;
    public BigDecimal protein;
    public BigDecimal fat;
    public BigDecimal saturatedFat;
    public BigDecimal transFat;
    public BigDecimal unsaturatedFat;
    public BigDecimal cholesterol;
    public BigDecimal sodium;
    public BigDecimal potassium;
    public BigDecimal fiber;
    public BigDecimal sugar;
    public BigDecimal vitaminA;
    public BigDecimal vitaminC;
    public BigDecimal vitaminD;
    public BigDecimal vitaminE;
    public BigDecimal calcium;
    public BigDecimal iron;
    public BigDecimal magnesium;

    public FoodIngredient() {
    }
}
