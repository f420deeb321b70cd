/*
 * Collects the views of the custom-food form so the screen can read and toggle them without
 * repeated lookups. These are a checkbox, a name field, fifteen entry fields, two layouts whose
 * visibility follows the checkbox, and two action texts. The constructor receives most views
 * ready-made but finds the hint row itself.
 */
package viewbinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talnotec.hiphop.hiphopworkout.R;

/** View binding of the add/edit custom food screen (layout activity_add_food). */
public final class FoodBinding {
    public final RelativeLayout root;
    public final AdView adView;
    public final CheckBox optionCheckBox;
    public final EditText nameInput;
    /**
     * Numbered in the order the constructor takes them, so swapping two arguments at the call site
     * silently swaps the fields.
     */
    public final EditText nutrientInput1, nutrientInput2, nutrientInput3, nutrientInput4, nutrientInput5,
            nutrientInput6, nutrientInput7, nutrientInput8, nutrientInput9, nutrientInput10, nutrientInput11,
            nutrientInput12, nutrientInput13, nutrientInput14, nutrientInput15;
    public final LinearLayout detailLayout;
    /** Shown while the "more details" box is checked (the detail section). */
    public final LinearLayout checkedLayout;
    /** Shown while the box is unchecked (the hint row under the box). */
    public final LinearLayout uncheckedLayout;
    public final TextView secondaryActionText;
    public final TextView primaryActionText;

    /**
     * Takes 22 views in a fixed order, and the hint row is not among them.
     */
    public FoodBinding(RelativeLayout root, AdView adView, CheckBox optionCheckBox, EditText nameInput,
            EditText nutrientInput1, EditText nutrientInput2, EditText nutrientInput3, EditText nutrientInput4,
            EditText nutrientInput5, EditText nutrientInput6, EditText nutrientInput7, EditText nutrientInput8,
            EditText nutrientInput9, EditText nutrientInput10, EditText nutrientInput11, EditText nutrientInput12,
            EditText nutrientInput13, EditText nutrientInput14, EditText nutrientInput15, LinearLayout detailLayout,
            TextView secondaryActionText, TextView primaryActionText) {
        this.root = root;
        this.adView = adView;
        this.optionCheckBox = optionCheckBox;
        this.nameInput = nameInput;
        this.nutrientInput1 = nutrientInput1;
        this.nutrientInput2 = nutrientInput2;
        this.nutrientInput3 = nutrientInput3;
        this.nutrientInput4 = nutrientInput4;
        this.nutrientInput5 = nutrientInput5;
        this.nutrientInput6 = nutrientInput6;
        this.nutrientInput7 = nutrientInput7;
        this.nutrientInput8 = nutrientInput8;
        this.nutrientInput9 = nutrientInput9;
        this.nutrientInput10 = nutrientInput10;
        this.nutrientInput11 = nutrientInput11;
        this.nutrientInput12 = nutrientInput12;
        this.nutrientInput13 = nutrientInput13;
        this.nutrientInput14 = nutrientInput14;
        this.nutrientInput15 = nutrientInput15;
        this.detailLayout = detailLayout;
        // The same object as detailLayout, so changing the visibility of one changes the other.
        this.checkedLayout = detailLayout;
        // Found under root when the binding is built, and if the layout holds no view with this id
        // the field is null.
        this.uncheckedLayout = root.findViewById(R.id.layout_more_hint);
        this.secondaryActionText = secondaryActionText;
        this.primaryActionText = primaryActionText;
    }
}
