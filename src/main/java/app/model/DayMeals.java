/*
 * Room fills day from the DayMeal row, and meals with every MealRecord that has the same date; a
 * day without meals gets an empty list.
 */
package app.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.ArrayList;

/** A day's totals with its meal slots (Meal.date = DayMeal.date). */
public class DayMeals {

    @Embedded
    public DayTotals day;

    @Relation(parentColumn = "date", entityColumn = "date")
    public ArrayList<MealRecord> meals;

    public DayMeals() {
    }
}
