/*
 * Gathers the views of the food detail screen into final fields: a StackedView, a favourite
 * ImageView, a serving SeekBar, a unit Spinner, and many TextViews for the nutrition label and the
 * save, delete and cancel actions. Every view but one arrives through the constructor.
 * transFatPercentText is found in root by id instead.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.customui.StackedView;

/**
 * View binding of the food detail screen (layout activity_food_detail): macro bar, favourite button,
 * serving seek bar and unit spinner, and the nutrition-label texts.
 */
public final class FoodDetailBinding {
    /**
     * Every passed view is expected to sit under this root. It is also the view searched for
     * transFatPercentText.
     */
    public final RelativeLayout root;
    public final StackedView macroChart;
    /** The favourite star; shown only for foods that are not custom ones. */
    public final ImageView addButton;
    public final SeekBar servingSeekBar;
    public final Spinner unitSpinner;
    public final TextView amountText;
    /**
     * Most nutrients have one field for the amount and one named with Percent for its percent.
     * Protein and sugar have only the amount field.
     */
    public final TextView calciumPercentText;
    public final TextView caloriesText;
    public final TextView calciumText;
    /**
     * cancelButton, deleteButton and saveButton are typed TextView rather than Button; a View
     * click listener works on them all the same.
     */
    public final TextView cancelButton;
    /**
     * calorieText, caloriesText and caloriesValueText are three separate views. The constructor's
     * argument order, not the name, decides which layout view each one holds.
     */
    public final TextView calorieText;
    public final TextView caloriesValueText;
    public final TextView carbsPercentText;
    public final TextView carbsText;
    public final TextView cholesterolPercentText;
    public final TextView servingNameText;
    public final TextView cholesterolText;
    public final TextView deleteButton;
    public final TextView descriptionText;
    public final TextView fatPercentText;
    public final TextView fatText;
    public final TextView ironPercentText;
    public final TextView ironText;
    public final TextView saveButton;
    public final TextView potassiumPercentText;
    public final TextView potassiumText;
    public final TextView proteinText;
    public final TextView saturatedFatPercentText;
    public final TextView saturatedFatText;
    public final TextView sodiumPercentText;
    public final TextView sodiumText;
    public final TextView sugarText;
    public final TextView transFatText;
    public final TextView transFatPercentText;
    public final TextView unsaturatedFatPercentText;
    public final TextView unsaturatedFatText;
    public final TextView vitaminAPercentText;
    public final TextView vitaminAText;
    public final TextView vitaminCPercentText;
    public final TextView vitaminCText;

    /**
     * Takes 39 views by position, 34 of them TextView, so a misordered call still compiles. The
     * parameters follow the field order, except that transFatPercentText has no parameter.
     */
    public FoodDetailBinding(RelativeLayout root, StackedView macroChart, ImageView addButton, SeekBar servingSeekBar,
            Spinner unitSpinner,
            TextView amountText, TextView calciumPercentText, TextView caloriesText, TextView calciumText,
            TextView cancelButton, TextView calorieText, TextView caloriesValueText, TextView carbsPercentText,
            TextView carbsText, TextView cholesterolPercentText, TextView servingNameText, TextView cholesterolText,
            TextView deleteButton, TextView descriptionText, TextView fatPercentText, TextView fatText,
            TextView ironPercentText, TextView ironText, TextView saveButton, TextView potassiumPercentText,
            TextView potassiumText, TextView proteinText, TextView saturatedFatPercentText, TextView saturatedFatText,
            TextView sodiumPercentText, TextView sodiumText, TextView sugarText, TextView transFatText,
            TextView unsaturatedFatPercentText, TextView unsaturatedFatText, TextView vitaminAPercentText, TextView vitaminAText,
            TextView vitaminCPercentText, TextView vitaminCText) {
        this.root = root;
        this.macroChart = macroChart;
        this.addButton = addButton;
        this.servingSeekBar = servingSeekBar;
        this.unitSpinner = unitSpinner;
        this.amountText = amountText;
        this.calciumPercentText = calciumPercentText;
        this.caloriesText = caloriesText;
        this.calciumText = calciumText;
        this.cancelButton = cancelButton;
        this.calorieText = calorieText;
        this.caloriesValueText = caloriesValueText;
        this.carbsPercentText = carbsPercentText;
        this.carbsText = carbsText;
        this.cholesterolPercentText = cholesterolPercentText;
        this.servingNameText = servingNameText;
        this.cholesterolText = cholesterolText;
        this.deleteButton = deleteButton;
        this.descriptionText = descriptionText;
        this.fatPercentText = fatPercentText;
        this.fatText = fatText;
        this.ironPercentText = ironPercentText;
        this.ironText = ironText;
        this.saveButton = saveButton;
        this.potassiumPercentText = potassiumPercentText;
        this.potassiumText = potassiumText;
        this.proteinText = proteinText;
        this.saturatedFatPercentText = saturatedFatPercentText;
        this.saturatedFatText = saturatedFatText;
        this.sodiumPercentText = sodiumPercentText;
        this.sodiumText = sodiumText;
        this.sugarText = sugarText;
        this.transFatText = transFatText;
        // The only field not taken from a parameter. findViewById returns null when root holds no
        // view with id txt_trans_fat_percent, so this field can be null even when every argument
        // was given.
        this.transFatPercentText = root.findViewById(com.talnotec.hiphop.hiphopworkout.R.id.txt_trans_fat_percent);
        this.unsaturatedFatPercentText = unsaturatedFatPercentText;
        this.unsaturatedFatText = unsaturatedFatText;
        this.vitaminAPercentText = vitaminAPercentText;
        this.vitaminAText = vitaminAText;
        this.vitaminCPercentText = vitaminCPercentText;
        this.vitaminCText = vitaminCText;
    }
}
