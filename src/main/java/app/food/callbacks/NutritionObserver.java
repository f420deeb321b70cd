/*
 * Refreshes FoodActivity's nutrition views from LiveData emissions, with kind deciding what the
 * value is. Kind 0 takes a DayTotals and updates the calorie progress, the macro texts, the
 * stacked macro bar and nine rows of foodAdapter; a null total only resets totalCalories. Any
 * other kind takes a DayMeals and rebuilds the activity's four meal slots for that day.
 */
package app.food.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.customui.StackedView;

import app.model.DayMeals;
import app.model.DayTotals;
import app.model.MealRecord;

import java.util.ArrayList;

public final class NutritionObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final FoodActivity activity;

    public NutritionObserver(FoodActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        FoodActivity activity = this.activity;
        switch (kind) {
            case 0:
                DayTotals totals = (DayTotals) value;
                if (totals != null) {
                    activity.settings.getCalorieGoal();
                    // totalCalories is stored on the activity as well as shown; the progress bar
                    // takes it truncated to int, so 1834.7 becomes 1834.
                    float calories = activity.totalCalories = totals.calories;
                    ((ProgressBar) activity.binding.progressBar).setProgress((int) calories);
                    ((TextView) activity.binding.calorieText).setText(String.format("%.0f/%d Cal", Float.valueOf(totals.calories), Integer.valueOf(activity.settings.getCalorieGoal())));
                    // The bar shows each macro's share of the gram sum: protein 30, fat 20 and
                    // carbs 50 give 0.3, 0.2 and 0.5. A zero sum would divide by zero, so a fixed
                    // 0.55, 0.25 and 0.2 split is shown instead.
                    float total = totals.protein + totals.fat + totals.carbs;
                    ((TextView) activity.binding.proteinText).setText(String.format("%s %.1f g", activity.getString(2132017599), Float.valueOf(totals.protein)));
                    ((TextView) activity.binding.fatText).setText(String.format("%s %.1f g", activity.getString(2132017488), Float.valueOf(totals.fat)));
                    ((TextView) activity.binding.carbsText).setText(String.format("%s %.1f g", activity.getString(2132017434), Float.valueOf(totals.carbs)));
                    if (total != 0) {
                        ((StackedView) activity.binding.macroBar).setProgress(new Float[]{totals.protein / total, totals.fat / total, totals.carbs / total});
                    } else {
                        ((StackedView) activity.binding.macroBar).setProgress(new Float[]{0.55f, 0.25f, 0.2f});
                    }
                    // Rows 0 to 8 get fixed fields; four of them are multiplied by constant
                    // factors before display, and the rest are passed as stored.
                    activity.foodAdapter.setValue(0, totals.carbs);
                    activity.foodAdapter.setValue(1, totals.vitaminA);
                    activity.foodAdapter.setValue(2, totals.fiber);
                    activity.foodAdapter.setValue(3, totals.saturatedFat * 9);
                    activity.foodAdapter.setValue(4, totals.sodium * 0.9f);
                    activity.foodAdapter.setValue(5, totals.calcium * 0.13f);
                    activity.foodAdapter.setValue(6, totals.iron * 0.18f);
                    activity.foodAdapter.setValue(7, totals.potassium);
                    activity.foodAdapter.setValue(8, totals.vitaminC);
                } else {
                    // With no totals the views keep their previous contents; only totalCalories
                    // drops to 0.
                    activity.totalCalories = 0;
                }
                break;
            default:
                DayMeals dayMeals = (DayMeals) value;
                if (dayMeals != null) {
                    MealAdapter timeSlots = activity.timeSlotAdapter;
                    timeSlots.getClass();
                    timeSlots.selectedDate = dayMeals.day.date;
                    ArrayList items = timeSlots.items;
                    items.clear();

                    String[] labels;

                    // Four placeholders, one per mealType 0 to 3, take their labels from the
                    // adapter's times array and share the selected date, so every slot shows even
                    // when no meal is logged.
                    items.add(new MealRecord(timeSlots.selectedDate, 0, new ArrayList<>(), (labels = timeSlots.times)[0]));
                    items.add(new MealRecord(timeSlots.selectedDate, 1, new ArrayList<>(), labels[1]));
                    items.add(new MealRecord(timeSlots.selectedDate, 2, new ArrayList<>(), labels[2]));
                    items.add(new MealRecord(timeSlots.selectedDate, 3, new ArrayList<>(), labels[3]));

                    // Each stored meal replaces the slot at its mealType. mealType must be 0 to 3,
                    // or set throws IndexOutOfBoundsException, and for a repeated mealType the
                    // later record wins.
                    for (MealRecord item : dayMeals.meals) {
                        items.set(item.mealType, item);
                    }
                    timeSlots.notifyDataSetChanged();
                } else {
                    // A null DayMeals leaves the slots unchanged.
                    activity.getClass();
                }
                break;
        }
    }
}
