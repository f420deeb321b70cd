/*
 * Saves or cancels the add-food form. Kind 0 validates the form, builds a FoodItem with a single
 * one-serving ingredient from the nutrient inputs, queues it for the database and closes the
 * screen; any other kind just closes the screen. A new FoodItem gets its id from a CURRENT_FOOD_ID
 * counter kept in SharedPreferences, unless the activity's option is 3, in which case the existing
 * foodData is reused. Each tap logs an analytics event first.
 */
package app.food.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.data.DatabaseTask;
import app.db.MealDaoHolder;
import app.food.FoodIngredient;
import app.food.FoodItem;

public final class SaveFoodClickListener implements View.OnClickListener {
    public final int kind;
    public final AddFoodActivity activity;

    public SaveFoodClickListener(AddFoodActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddFoodActivity activity = this.activity;
        switch (kind) {
            case 0: {
                activity.getClass();
                // The event is logged before validation, so taps that fail validation are counted
                // too.
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_add_food", new Bundle());
                // The name is checked before the calories, and only the first empty field gets an
                // error; nothing is saved and the screen stays open.
                if (activity.binding.nameInput.getText().toString().isEmpty()) {
                    activity.binding.nameInput.setError(activity.getString(2132017485));
                } else if (activity.binding.nutrientInput2.getText().toString().isEmpty()) {
                    activity.binding.nutrientInput2.setError(activity.getString(2132017485));
                } else {
                    // With option 3, foodData must already hold an item, which keeps its id; only
                    // its name and ingredients are replaced below.
                    if (activity.option != 3) {
                        activity.foodData = new FoodItem();
                        activity.foodData.setBrandName("custom");
                        activity.foodData.setType("my food");
                        // The food takes the current counter value, which defaults to 0, and the
                        // counter is then bumped, so a stored 5 gives this food id 5 and leaves 6
                        // for the next one.
                        activity.foodData.setId(((SharedPreferences) activity.adHelper.u).getLong("CURRENT_FOOD_ID", 0));
                        SettingsHelper adHelper = activity.adHelper;
                        long nextId = ((SharedPreferences) adHelper.u).getLong("CURRENT_FOOD_ID", 0) + 1;
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) adHelper.v;
                        editor.putLong("CURRENT_FOOD_ID", nextId);
                        // commit() writes synchronously, so the new counter is stored before the
                        // food is queued.
                        editor.commit();
                    }
                    activity.foodData.setName(activity.binding.nameInput.getText().toString());
                    ArrayList list = new ArrayList();
                    FoodIngredient ingredient = new FoodIngredient();
                    ingredient.name = "1 " + activity.getString(2132017640);
                    // amount and servingSize share one BigDecimal of 1, describing a single
                    // serving whose name is 1 followed by the unit string.
                    ingredient.amount = ingredient.servingSize = new BigDecimal(1);
                    ingredient.unitName = activity.getString(2132017640);
                    // Calories are required by the check above, and the text must parse as a
                    // BigDecimal or the constructor throws NumberFormatException.
                    ingredient.calories = new BigDecimal(activity.binding.nutrientInput2.getText().toString());
                    // Each optional nutrient is set only when its field has text, so an empty
                    // field leaves the ingredient's default for that nutrient.
                    if (!activity.binding.nutrientInput3.getText().toString().isEmpty()) {
                        ingredient.carb = new BigDecimal(activity.binding.nutrientInput3.getText().toString());
                    }
                    if (!activity.binding.nutrientInput9.getText().toString().isEmpty()) {
                        ingredient.sodium = new BigDecimal(activity.binding.nutrientInput9.getText().toString());
                    }
                    if (!activity.binding.nutrientInput5.getText().toString().isEmpty()) {
                        ingredient.saturatedFat = new BigDecimal(activity.binding.nutrientInput5.getText().toString());
                    }
                    if (!activity.binding.nutrientInput10.getText().toString().isEmpty()) {
                        ingredient.potassium = new BigDecimal(activity.binding.nutrientInput10.getText().toString());
                    }
                    if (!activity.binding.nutrientInput13.getText().toString().isEmpty()) {
                        ingredient.vitaminA = new BigDecimal(activity.binding.nutrientInput13.getText().toString());
                    }
                    if (!activity.binding.nutrientInput6.getText().toString().isEmpty()) {
                        ingredient.transFat = new BigDecimal(activity.binding.nutrientInput6.getText().toString());
                    }
                    if (!activity.binding.nutrientInput12.getText().toString().isEmpty()) {
                        ingredient.sugar = new BigDecimal(activity.binding.nutrientInput12.getText().toString());
                    }
                    if (!activity.binding.nutrientInput4.getText().toString().isEmpty()) {
                        ingredient.fat = new BigDecimal(activity.binding.nutrientInput4.getText().toString());
                    }
                    if (!activity.binding.nutrientInput8.getText().toString().isEmpty()) {
                        ingredient.cholesterol = new BigDecimal(activity.binding.nutrientInput8.getText().toString());
                    }
                    if (!activity.binding.nutrientInput14.getText().toString().isEmpty()) {
                        ingredient.vitaminC = new BigDecimal(activity.binding.nutrientInput14.getText().toString());
                    }
                    if (!activity.binding.nutrientInput15.getText().toString().isEmpty()) {
                        ingredient.calcium = new BigDecimal(activity.binding.nutrientInput15.getText().toString());
                    }
                    if (!activity.binding.nutrientInput1.getText().toString().isEmpty()) {
                        ingredient.protein = new BigDecimal(activity.binding.nutrientInput1.getText().toString());
                    }
                    if (!activity.binding.nutrientInput7.getText().toString().isEmpty()) {
                        ingredient.unsaturatedFat = new BigDecimal(activity.binding.nutrientInput7.getText().toString());
                    }
                    list.add(ingredient);
                    FoodItem foodData = activity.foodData;
                    // The new list replaces any earlier ingredients, so the food ends up with
                    // exactly this one.
                    foodData.ingredients = list;
                    MealDaoHolder db = activity.viewModel.repository;
                    db.getClass();
                    // The write runs on the database executor, and finish() follows at once
                    // without waiting for it.
                    RecipeDatabase.databaseExecutor.execute(new DatabaseTask(db, foodData, 0));
                    activity.finish();
                }
                return;
            }
            default: {
                activity.getClass();
                // Cancel closes the screen without touching foodData or the counter.
                FirebaseAnalytics.getInstance(activity).logEvent("click_cancel_scr_add_food", new Bundle());
                activity.finish();
            }
        }
    }
}
