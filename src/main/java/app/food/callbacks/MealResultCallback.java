/*
 * Serves as both the success and the error consumer of the meal-save chains, and as the observer
 * of the selected-foods list. As a consumer, types 0 and 2 take the reloaded list of the day's
 * meals, queue the day totals and leave the screen; other types only report a failed insert. As an
 * observer, it copies the new selection into the activity's adapter and recomputes the calorie and
 * macro totals shown in the summary.
 */
package app.food.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import java.util.List;

import app.food.FoodIngredient;
import app.food.FoodItem;
import app.model.MealRecord;
import io.reactivex.functions.Consumer;

public final class MealResultCallback implements Consumer<Object>, androidx.lifecycle.Observer {
    public final int type;
    public final LogMealActivity activity;

    public MealResultCallback(LogMealActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object result){
        switch (type) {
            case 0 -> {
                List<MealRecord> meals = (List<MealRecord>) result;
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                Log.d("HAHA", "2 Add MEAL size = " + meals.size());
                // Totals are computed from every meal of the date, not just the one saved.
                activity.viewModel.saveDayTotals(meals, activity.meal.date);
                activity.finish();
            }
            case 1 -> {
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
            }
            case 2 -> {
                List<MealRecord> meals = (List<MealRecord>) result;
                activity.viewModel.saveDayTotals(meals, activity.meal.date);
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                // Type 2 leaves with onBackPressed, where type 0 calls finish.
                activity.onBackPressed();
            }
            default -> {
                // On the error path the argument is the Throwable, and it is ignored.
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        List<FoodItem> foodItems = (List<FoodItem>) value;
        ((List) activity.adapter.data).clear();
        ((List) activity.adapter.data).addAll(foodItems);
        activity.adapter.notifyDataSetChanged();
        // Totals restart at zero, so each change recomputes them from the whole list rather than
        // adjusting them.
        activity.totalCalories = 0;
        activity.totalFat = 0;
        activity.totalProtein = 0;
        activity.totalCarbs = 0;
        for (int i = 0; i < foodItems.size(); i++) {
            // A failure on one item is printed and that item is left out; the rest still count.
            try {
                float total = foodItems.get(i).servingSize;
                FoodItem item = foodItems.get(i);
                if (item != null){
                    FoodIngredient ingredient = item.ingredients.get(item.unitIndex);
                    if (ingredient.carb != null){
                        activity.totalCarbs = activity.totalCarbs + (ingredient.carb.floatValue() * total);
                    }
                    if (ingredient.protein != null){
                        activity.totalProtein = activity.totalProtein + (ingredient.protein.floatValue() * total);
                    }
                    if (ingredient.fat != null){
                        activity.totalFat = activity.totalFat + (ingredient.fat.floatValue() * total);
                    }
                    if (ingredient.calories != null){
                        activity.totalCalories = activity.totalCalories + (ingredient.calories.floatValue() * total);
                    }
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // %.0f rounds, so 249.6 calories show as "250 Cal"; the macros keep one decimal, as in
        // "30.0g".
        activity.binding.summaryView.setText( activity.getText(R.string.txt_calo) + " : " + String.format("%.0f Cal", activity.totalCalories));
        activity.binding.summaryWeightView.setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", activity.totalCarbs, activity.totalFat, activity.totalProtein));

    }
}
