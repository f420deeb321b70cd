/*
 * Turns spinner selections into updates on the object the handler was built for, choosing the
 * action from kind on each call. The actions are showing a dropdown's list selection, storing a
 * first-day-of-week index, refilling a food detail screen for the chosen serving, or setting a
 * dropdown preference's value. The food case does most of the work: it reads the serving at the
 * selected position and writes its amount, calories, nutrients and macro split into the activity's
 * fields and bound views. Clearing the selection does nothing for any kind.
 */
package app.ui.dispatch;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.preference.DropDownPreference;

import com.talnotec.hiphop.hiphopworkout.activity.SetGoalActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;

import app.food.FoodIngredient;

/**
 * Routes spinner selection events to one of several targets, picked by kind. The target must be
 * the type that kind expects (0 DropdownHolder, 2 SetGoalActivity, 3 FoodDetailActivity, any
 * other value DropDownPreference), or the cast throws ClassCastException.
 */
public final class ItemSelectionHandler implements AdapterView.OnItemSelectedListener {
    /**
     * Set once at construction, so one instance serves one target type for its lifetime. Kind 1
     * falls to the default branch in onItemSelected.
     */
    public final int kind;
    public final Object target;

    public ItemSelectionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreFirstSelection(AdapterView parent) {
    }

    private final void ignoreSecondSelection(AdapterView parent) {
    }

    private final void ignoreThirdSelection(AdapterView parent) {
    }

    private final void ignoreFourthSelection(AdapterView parent) {
    }

    private final void ignoreFifthSelection(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                // The holder matters only for its popup, which is read only after the position
                // check.
                DropdownHolder holder = (DropdownHolder) target;
                // Only a real selection makes the list selection visible again, and a missing
                // popup is skipped.
                if (position != AdapterView.INVALID_POSITION) {
                    DropdownPopup popup = holder.popup;
                    if (popup != null) {
                        popup.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((SetGoalActivity) target).firstDayOfWeek = position;
                return;
            case 3:
                FoodDetailActivity foodDetailActivity = (FoodDetailActivity) target;
                // The position indexes ingredients directly, so the spinner entries must be in the
                // same order as that list, and a position past its end throws.
                foodDetailActivity.foodItem.unitIndex = position;
                FoodIngredient selectedServingIngredient = (FoodIngredient) foodDetailActivity.foodItem.ingredients.get(position);
                foodDetailActivity.servingMultiplier = selectedServingIngredient.amount.floatValue();
                // The seek bar listener is removed while max and progress change and set again
                // afterwards, so these programmatic changes do not reach the activity's own seek
                // bar callbacks.
                foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(null);

                // Max uses only the whole part of the amount: an amount of 2.5 gives a max of 2 *
                // 100 = 200.
                foodDetailActivity.binding.servingSeekBar.setMax(selectedServingIngredient.amount.intValue() * 100);
                // Shows serving size times amount to one decimal: a size of 2 and an amount of 2.5
                // give 5.0.
                foodDetailActivity.binding.amountText.setText(String.format("%.1f", foodDetailActivity.foodItem.servingSize * selectedServingIngredient.amount.floatValue()));
                foodDetailActivity.binding.descriptionText.setText(foodDetailActivity.foodItem.getDescription());
                // Progress also drops the fraction of the amount: an amount of 2.5 and a serving
                // size of 1.5 give 20 * 2 * 1.5 = 60 out of 200, set with animation.
                foodDetailActivity.binding.servingSeekBar.setProgress((int) (20 * selectedServingIngredient.amount.intValue() * (foodDetailActivity.foodItem.servingSize)), true);
                foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(foodDetailActivity);
                Log.d("HAHA", "Progress max = " + selectedServingIngredient.amount.intValue() * 100 + " progress =" + 20 * selectedServingIngredient.amount.intValue() * (foodDetailActivity.foodItem.servingSize));

                foodDetailActivity.binding.servingNameText.setText(selectedServingIngredient.name);
                // Each nutrient block below updates its views only when that value is present, so
                // the views for a missing value keep whatever the previous serving wrote.
                // calorieFactor likewise keeps its old value when calories are missing.
                if (selectedServingIngredient.calories != null) {
                    foodDetailActivity.calorieFactor = selectedServingIngredient.calories.floatValue();
                    foodDetailActivity.binding.caloriesValueText.setText(selectedServingIngredient.calories.toEngineeringString());
                    foodDetailActivity.binding.caloriesText.setText(String.format("%.1f Cal", foodDetailActivity.calorieFactor));
                }
                if (selectedServingIngredient.calcium != null) {
                    // The mg figure is 13 times the whole stored value, while the percent view
                    // shows that value as it is: 10 gives 130 mg and 10%.
                    float calciumMg = 13.0f * selectedServingIngredient.calcium.intValue();
                    foodDetailActivity.binding.calciumText.setText(foodDetailActivity.getString(2132017431) + " " + String.format("%.0f mg", calciumMg));
                    foodDetailActivity.binding.calciumPercentText.setText(selectedServingIngredient.calcium.intValue() + "%");
                }
                // Missing protein, carbs or fat count as 0 grams, so they only lower the macro
                // total used for the chart.
                float proteinGrams = 0f;
                if (selectedServingIngredient.protein != null) {
                    proteinGrams = selectedServingIngredient.protein.floatValue();
                    foodDetailActivity.binding.proteinText.setText(foodDetailActivity.getString(2132017599) + " " + selectedServingIngredient.protein.toEngineeringString() + " g");
                }
                if (selectedServingIngredient.vitaminA != null) {
                    // Same pattern as calcium with a float factor: a vitamin A value of 20 gives 9
                    // * 20 = 180.0 mcg and 20%.
                    foodDetailActivity.binding.vitaminAText.setText(foodDetailActivity.getString(2132017716) + " " + String.format("%.1f mcg", 9.0f * selectedServingIngredient.vitaminA.floatValue()));
                    foodDetailActivity.binding.vitaminAPercentText.setText(selectedServingIngredient.vitaminA.intValue() + "%");
                }
                if (selectedServingIngredient.vitaminC != null) {
                    foodDetailActivity.binding.vitaminCText.setText(foodDetailActivity.getString(2132017717) + " " + String.format("%.1f mg", 0.9f * selectedServingIngredient.vitaminC.floatValue()));
                    foodDetailActivity.binding.vitaminCPercentText.setText(selectedServingIngredient.vitaminC.intValue() + "%");
                }
                if (selectedServingIngredient.iron != null) {
                    // An iron value of 50 gives 0.18 * 50 = 9.0 mg and 50%.
                    foodDetailActivity.binding.ironText.setText(foodDetailActivity.getString(2132017530) + " " + String.format("%.1f mg", 0.18f * selectedServingIngredient.iron.floatValue()));
                    foodDetailActivity.binding.ironPercentText.setText(selectedServingIngredient.iron.intValue() + "%");
                }
                if (selectedServingIngredient.cholesterol != null) {
                    foodDetailActivity.binding.cholesterolText.setText(foodDetailActivity.getString(2132017439) + " " + selectedServingIngredient.cholesterol.toEngineeringString() + " mg");
                    TextView percentView = foodDetailActivity.binding.cholesterolPercentText;
                    // The percent is the value times 100 over 300, rounded to no decimals: 150
                    // gives 50%.
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.cholesterol.floatValue() * 100.0f) / 300.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                float carbsGrams = 0f;
                if (selectedServingIngredient.carb != null) {
                    carbsGrams = selectedServingIngredient.carb.floatValue();
                    foodDetailActivity.binding.carbsText.setText(foodDetailActivity.getString(2132017693) + " " + selectedServingIngredient.carb.toEngineeringString() + " g");
                    TextView percentView = foodDetailActivity.binding.carbsPercentText;
                    // Carbs are divided by 281.5: 30 gives 10.66, shown as 11%.
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.carb.floatValue() * 100.0f) / 281.5f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                float fatGrams = 0f;
                if (selectedServingIngredient.fat != null) {
                    fatGrams = selectedServingIngredient.fat.floatValue();
                    foodDetailActivity.binding.fatText.setText(foodDetailActivity.getString(2132017695) + " " + selectedServingIngredient.fat.toEngineeringString() + " g");
                    TextView percentView = foodDetailActivity.binding.fatPercentText;
                    // Fat and the three fat kinds below share the divisor 79: 10 gives 12.66,
                    // shown as 13%.
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.fat.floatValue() * 100.0f) / 79.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.saturatedFat != null) {
                    foodDetailActivity.binding.saturatedFatText.setText(foodDetailActivity.getString(2132017492) + " " + selectedServingIngredient.saturatedFat.toEngineeringString() + " g");
                    TextView percentView = foodDetailActivity.binding.saturatedFatPercentText;
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.saturatedFat.floatValue() * 100.0f) / 79.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.transFat != null) {
                    foodDetailActivity.binding.transFatText.setText(foodDetailActivity.getString(2132017698) + " " + selectedServingIngredient.transFat.toEngineeringString() + " g");
                    TextView percentView = foodDetailActivity.binding.transFatPercentText;
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.transFat.floatValue() * 100.0f) / 79.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.unsaturatedFat != null) {
                    foodDetailActivity.binding.unsaturatedFatText.setText(foodDetailActivity.getString(2132017628) + " " + selectedServingIngredient.unsaturatedFat.toEngineeringString() + " g");
                    TextView percentView = foodDetailActivity.binding.unsaturatedFatPercentText;
                    StringBuilder percent = new StringBuilder(String.format("%.0f", selectedServingIngredient.unsaturatedFat.floatValue() * 100.0f / 79.0f));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.sodium != null) {
                    foodDetailActivity.binding.sodiumText.setText(foodDetailActivity.getString(2132017653) + " " + selectedServingIngredient.sodium.toEngineeringString() + "g");
                    TextView percentView = foodDetailActivity.binding.sodiumPercentText;
                    // Sodium is divided by 2500, so 500 gives 20%; potassium below uses 5000 in
                    // the same way.
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.sodium.floatValue() * 100.0f) / 2500.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.potassium != null) {
                    foodDetailActivity.binding.potassiumText.setText(foodDetailActivity.getString(2132017588) + " " + selectedServingIngredient.potassium.toEngineeringString() + "g");
                    TextView percentView = foodDetailActivity.binding.potassiumPercentText;
                    StringBuilder percent = new StringBuilder(String.format("%.0f", Float.valueOf((selectedServingIngredient.potassium.floatValue() * 100.0f) / 5000.0f)));
                    percent.append("%");
                    percentView.setText(percent.toString());
                }
                if (selectedServingIngredient.sugar != null) {
                    // Sugar gets only a text, with no percent.
                    foodDetailActivity.binding.sugarText.setText(foodDetailActivity.getString(2132017671) + " " + selectedServingIngredient.sugar.toEngineeringString() + "g");
                }
                // Share of carbs, fat and protein in the combined macro weight
                float totalWeight = carbsGrams + fatGrams + proteinGrams;
                // The chart gets the fractions in the order carbs, fat, protein. For 30, 10 and 10
                // it gets 0.6, 0.2 and 0.2.
                // With no macros at all there are no shares, and the chart keeps what it shows.
                if (totalWeight > 0) {
                    foodDetailActivity.binding.macroChart.setProgress(new Float[]{carbsGrams / totalWeight, fatGrams / totalWeight, proteinGrams / totalWeight});
                }
                // The view's visibility depends only on whether the food's brand name contains "custom".
                if (String.valueOf(foodDetailActivity.foodItem.brandName).contains("custom")) {
                    foodDetailActivity.binding.addButton.setVisibility(View.INVISIBLE);
                    return;
                } else {
                    foodDetailActivity.binding.addButton.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                // Negative positions are ignored. Otherwise the value is set only when the chosen
                // entry's text differs from the current value, so picking the same entry again does
                // nothing.
                if (position >= 0) {
                    DropDownPreference dropDownPreference = (DropDownPreference) target;
                    // Entry values are indexed by position, so the spinner entries must match
                    // getEntryValues in order and length.
                    String value = dropDownPreference.getEntryValues()[position].toString();
                    if (!value.equals(dropDownPreference.getValue())) {
                        // When the change listener returns false, the change is vetoed and the
                        // stored value stays as it was.
                        if (dropDownPreference.callChangeListener(value)) {
                            dropDownPreference.setValue(value);
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Every kind returns at once, including kind 1, so a cleared selection leaves each target
        // untouched.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
