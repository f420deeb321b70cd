/*
 * One listener class serves every button of the weight and height dialog, and kind fixes which
 * branch onClick takes. The unit buttons write the choice to settings and call refreshViews so the
 * dialog shows the new selection. The save branch reads both fields and converts them to kg and
 * cm. It stores them in preferences and through the view model, then refreshes the host and any
 * BMIFragment before dismissing.
 */
package app.dialogs;

import androidx.fragment.app.Fragment;

import com.talnotec.hiphop.hiphopworkout.fragment.BMIFragment;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.SettingsHelper;

import app.planner.Refreshable;

/**
 * Clicks of WeightUnitDialog: 0 kg, 1 lb, 2 to 4 the height unit options 0, 2 and 1 (the same
 * order refreshViews highlights them in), 5 cancel, 6 save the weight and height typed in the
 * shown units (also as the day's UserObject row) and refresh the host.
 */
public final class WeightUnitClickListener implements View.OnClickListener {
    public final WeightUnitDialog dialog;
    public final int kind;

    public WeightUnitClickListener(WeightUnitDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        WeightUnitDialog dialog = this.dialog;
        SettingsHelper settings = dialog.settings;
        // Kinds 2, 3 and 4 store height units 0, 2 and 1, so the unit number does not follow the
        // button index.
        switch (kind) {
            case 0:
                settings.setWeightInKg(true);
                dialog.refreshViews();
                break;
            case 1:
                settings.setWeightInKg(false);
                dialog.refreshViews();
                break;
            case 2:
                settings.setHeightUnit(0);
                dialog.refreshViews();
                break;
            case 3:
                settings.setHeightUnit(2);
                dialog.refreshViews();
                break;
            case 4:
                settings.setHeightUnit(1);
                dialog.refreshViews();
                break;
            case 5:
                dialog.dismiss();
                break;
            default: {
                float weight;
                float height;
                try {
                    // A comma separator is turned into a point first, so "72,5" parses as 72.5. A
                    // blank or bad field gets an error mark and nothing is saved. Weight is
                    // checked before height, so only one field is flagged at a time.
                    weight = Float.parseFloat(dialog.firstValueEdit.getText().toString().replace(",", "."));
                } catch (NumberFormatException e) {
                    dialog.firstValueEdit.setError("?");
                    return;
                }
                try {
                    height = Float.parseFloat(dialog.secondValueEdit.getText().toString().replace(",", "."));
                } catch (NumberFormatException e) {
                    dialog.secondValueEdit.setError("?");
                    return;
                }
                // Weight is stored in kg and height in cm; the fields show the chosen units.
                float weightKg = settings.isWeightInKg() ? weight : weight * 0.45359236f;
                int heightOption = settings.getHeightUnit();
                // Unit 1 is feet and unit 2 is inches: 5.5 ft gives 167.64 cm and 70 in gives
                // 177.8 cm, while unit 0 keeps the value as centimetres.
                float heightCm = heightOption == 1 ? height * 30.48f : heightOption == 2 ? height * 2.54f : height;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.v;
                editor.putFloat("CURRENT_WEIGHT", weightKg);
                // commit writes synchronously, so the new weight is stored before the host
                // refreshes and reads it.
                editor.commit();
                settings.setHeight(heightCm);
                dialog.viewModel.saveMeasurement(dialog.requireContext(), weightKg, heightCm);
                Refreshable listener = dialog.listener;
                if (listener != null) {
                    listener.refresh();
                }
                // The BMI card of the host shows the stored values: redraw it with the new ones.
                for (Fragment shown : dialog.requireActivity().getSupportFragmentManager().getFragments()) {
                    if (shown instanceof BMIFragment) {
                        ((BMIFragment) shown).updateViews();
                    }
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
