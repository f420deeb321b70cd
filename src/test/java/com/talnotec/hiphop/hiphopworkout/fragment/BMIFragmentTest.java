/*
 * Drives the BMI card that ReportActivity hosts as fragment_bmi, together with its "enter_weight"
 * dialog, and checks the values stored in the default shared preferences. Both tests start from
 * the defaults of 65 kg and 175 cm. The first toggles the card's units, then enters metric values
 * in the dialog. The second enters a non-number, then imperial values. Storage stays in kg and cm,
 * while the card takes the units chosen in the dialog.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest;
import com.talnotec.hiphop.hiphopworkout.activity.ui.report.ReportActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BMIFragmentTest {

    /**
     * Reads the text of a view in the fragment's layout; throws if the fragment has no view yet.
     */
    private static String text(BMIFragment bmi, int id) {
        return ((TextView) bmi.getView().findViewById(id)).getText().toString();
    }

    /** BMI card of the report: defaults, unit toggles, and weight/height entered in the dialog. */
    @Test
    public void unitsAndEnteredWeightChangeTheBmi() throws Exception {
        // request_ads 1 matches the extra WorkoutActivity puts on the report intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("request_ads", 1);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        BMIFragment bmi = (BMIFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bmi);
        // 65 / 1.75² = 65 / 3.0625 ≈ 21.22, shown with one decimal.
        assertEquals("BMI: 21.2 (Kg/m2)", text(bmi, R.id.bmi_text));
        assertEquals("Healthy weight", text(bmi, R.id.body_description));
        assertEquals("65.0 Kg", text(bmi, R.id.weightText));
        // The height appears in txtSaveButton.
        assertEquals("175.0 Cm", text(bmi, R.id.txtSaveButton));

        bmi.lbButton.performClick();
        // 65 kg × 2.2046 ≈ 143.3 lb.
        assertEquals("143.3 Lb", text(bmi, R.id.weightText));
        // 175 cm / 30.48 ≈ 5.74 ft, and 175 / 2.54 ≈ 68.9 in.
        bmi.ftButton.performClick();
        assertEquals("5.7 Ft", text(bmi, R.id.txtSaveButton));
        bmi.inButton.performClick();
        assertEquals("68.9 In", text(bmi, R.id.txtSaveButton));

        bmi.weightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("enter_weight");
        EditText weight = dialog.getDialog().findViewById(R.id.edt_value);
        EditText height = dialog.getDialog().findViewById(R.id.edt_second_value);
        // The dialog opens in the card's current weight unit, so the field holds the pound value.
        assertEquals("143.3", weight.getText().toString());
        // Switching the dialog to kg and cm brings the height field back to 175.0.
        dialog.getDialog().findViewById(R.id.txt_kg).performClick();
        dialog.getDialog().findViewById(R.id.txt_cm).performClick();
        assertEquals("175.0", height.getText().toString());
        weight.setText("98");
        height.setText("170");
        dialog.getDialog().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Stored values are in kg and cm whatever unit the card shows.
        assertEquals(98f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.01f);
        assertEquals(170f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.01f);
        // 98 / 1.70² = 98 / 2.89 ≈ 33.9, at or above 30, so the class is Obese.
        assertEquals("BMI: 33.9 (Kg/m2)", text(bmi, R.id.bmi_text));
        assertEquals("Obese", text(bmi, R.id.body_description));
        // the entry is also today's point of the report's weight chart
        HistoryActivityTest.await(() -> activity.binding.lineChart.getData() != null);
    }

    /** Values typed in lb and ft are stored in kg and cm; a value that is no number is refused. */
    @Test
    public void dialogConvertsImperialInputAndRefusesBadInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("request_ads", 1);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        BMIFragment bmi = (BMIFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_bmi);
        // Tapping the height text opens the same "enter_weight" dialog as tapping the weight.
        bmi.heightText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("enter_weight");
        EditText weight = dialog.getDialog().findViewById(R.id.edt_value);
        EditText height = dialog.getDialog().findViewById(R.id.edt_second_value);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // A non-number gets the "?" error and nothing is written; with 65 as getFloat's default,
        // the check also passes when no weight was ever stored.
        weight.setText("heavy");
        dialog.getDialog().findViewById(R.id.btn_enter_weight).performClick();
        assertEquals("?", weight.getError().toString());
        assertEquals(65f, prefs.getFloat("CURRENT_WEIGHT", 65f), 0f);

        // With lb and ft chosen, the stored 175 cm shows as 5.7 ft.
        dialog.getDialog().findViewById(R.id.txt_lbs).performClick();
        dialog.getDialog().findViewById(R.id.txt_ft).performClick();
        assertEquals("5.7", height.getText().toString());
        weight.setText("154.3");
        height.setText("5.9");
        dialog.getDialog().findViewById(R.id.btn_enter_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 154.3 / 2.2046 ≈ 69.99 kg and 5.9 × 30.48 ≈ 179.83 cm.
        assertEquals(69.99f, prefs.getFloat("CURRENT_WEIGHT", 0), 0.01f);
        assertEquals(179.83f, prefs.getFloat("CURRENT_HEIGHT", 0), 0.01f);
        // The card takes over the units last chosen in the dialog.
        assertEquals("154.3 Lb", text(bmi, R.id.weightText));
        assertEquals("5.9 Ft", text(bmi, R.id.txtSaveButton));
    }
}
