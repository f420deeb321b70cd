package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.emoji2.text.n_2;
import androidx.fragment.app.s_2;
import androidx.lifecycle.X_2;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.measurement.B1_2;

import app.ui.dispatch.BodyMetricsBinding;

/**
 * metric starts as true, so the first applyUnitSystem call shows centimetres and kilograms.
 */
public class BodyMetricsFragment extends s_2 {
    public BodyMetricsBinding binding;
    public SettingsHelper prefs;
    public ProfileViewModel viewModel;
    public boolean metric = true;

    /**
     * The view model is fetched here, before the view exists, so applyUnitSystem and the listeners
     * can rely on it.
     */
    @Override
    public final void O(Bundle bundle) {
        super.O(bundle);
        this.viewModel = (ProfileViewModel)new n_2((X_2)this.w()).h(ProfileViewModel.class);
    }

    /**
     * Every listed child must exist, or the NullPointerException names the missing ID. The two
     * radio buttons are checked for but not kept in the binding.
     */
    @Override
    public final View P(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int n = 2131558557;
        View view = this.z().inflate(n, null, false);
        int n2 = 2131362200;
        ImageView imageView = (ImageView)B1_2.q(view, n2);
        if (imageView != null) {
            n2 = 2131362440;
            NumberPicker numberPicker = (NumberPicker)B1_2.q(view, n2);
            if (numberPicker != null) {
                n2 = 2131362441;
                NumberPicker numberPicker2 = (NumberPicker)B1_2.q(view, n2);
                if (numberPicker2 != null) {
                    n2 = 2131362442;
                    NumberPicker numberPicker3 = (NumberPicker)B1_2.q(view, n2);
                    if (numberPicker3 != null) {
                        n2 = 2131362539;
                        RadioButton radioButton = (RadioButton)B1_2.q(view, n2);
                        if (radioButton != null) {
                            n2 = 2131362540;
                            RadioButton radioButton2 = (RadioButton)B1_2.q(view, n2);
                            if (radioButton2 != null) {
                                n2 = 2131362559;
                                RadioGroup radioGroup = (RadioGroup)B1_2.q(view, n2);
                                if (radioGroup != null) {
                                    n2 = 2131362795;
                                    TextView textView = (TextView)B1_2.q(view, n2);
                                    if (textView != null) {
                                        n2 = 2131362796;
                                        TextView textView2 = (TextView)B1_2.q(view, n2);
                                        if (textView2 != null) {
                                            n2 = 2131362882;
                                            TextView textView3 = (TextView)B1_2.q(view, n2);
                                            if (textView3 != null) {
                                                LinearLayout linearLayout = (LinearLayout)view;
                                                this.binding = new BodyMetricsBinding(linearLayout, numberPicker, numberPicker2, numberPicker3, radioGroup, textView, textView2, textView3);
                                                return linearLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String string = view.getResources().getResourceName(n2);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void b0(View view, Bundle bundle) {
        // The inch picker and its label are first hidden with GONE (8). applyUnitSystem then sets
        // them to INVISIBLE (4) in metric mode, which keeps their space, or VISIBLE (0) in
        // imperial mode.
        this.prefs = new SettingsHelper(this.f0(), 15);
        ((NumberPicker)this.binding.inchPicker).setVisibility(8);
        ((TextView)this.binding.inchUnitLabel).setVisibility(8);
        // This runs before the radio group listener is attached, so the initial unit system is
        // applied and stored without going through OptionChangeListener.
        this.applyUnitSystem();
        ((RadioGroup)this.binding.unitGroup).setOnCheckedChangeListener(new OptionChangeListener(1, this));
        ((NumberPicker)this.binding.heightPicker).setOnValueChangedListener(new MetricValueListener(this, 0));
        ((NumberPicker)this.binding.inchPicker).setOnValueChangedListener(new MetricValueListener(this, 1));
        ((NumberPicker)this.binding.weightPicker).setOnValueChangedListener(new MetricValueListener(this, 2));
    }

    /**
     * Sets ranges, default values, labels and visibility for the current unit system, then
     * overwrites the view model with the same defaults: 170 cm and 65 kg, or 5 ft 6 in and 154 lb.
     * Each range is set before its value, so setValue is not clamped by a stale range.
     */
    public final void applyUnitSystem() {
        if (this.metric) {
            ((NumberPicker)this.binding.heightPicker).setMinValue(70);
            ((NumberPicker)this.binding.heightPicker).setMaxValue(230);
            ((NumberPicker)this.binding.heightPicker).setValue(170);
            ((NumberPicker)this.binding.weightPicker).setMinValue(30);
            ((NumberPicker)this.binding.weightPicker).setMaxValue(250);
            ((NumberPicker)this.binding.weightPicker).setValue(65);
            this.prefs.setWeightInKg(true);
            ((TextView)this.binding.weightUnitLabel).setText("KG");
            ((TextView)this.binding.heightUnitLabel).setText("CM");
            ((NumberPicker)this.binding.inchPicker).setVisibility(4);
            ((TextView)this.binding.inchUnitLabel).setVisibility(4);
            // In metric mode inches is left untouched and keeps whatever an earlier imperial pass
            // set.
            this.viewModel.weight = 65.0f;
            this.viewModel.height = 170;
            this.viewModel.isMetric = true;
        } else {
            // In imperial mode the height picker counts whole feet 0–8 and the inch picker 0–11,
            // so 5 and 6 mean 5 ft 6 in. Weight runs from 66 to 500 lb.
            this.prefs.setWeightInKg(false);
            ((NumberPicker)this.binding.weightPicker).setMinValue(66);
            ((NumberPicker)this.binding.weightPicker).setMaxValue(500);
            ((NumberPicker)this.binding.weightPicker).setValue(154);
            ((NumberPicker)this.binding.heightPicker).setMinValue(0);
            ((NumberPicker)this.binding.heightPicker).setMaxValue(8);
            ((NumberPicker)this.binding.heightPicker).setValue(5);
            ((NumberPicker)this.binding.inchPicker).setMinValue(0);
            ((NumberPicker)this.binding.inchPicker).setMaxValue(11);
            ((NumberPicker)this.binding.inchPicker).setValue(6);
            ((TextView)this.binding.weightUnitLabel).setText("LB");
            ((TextView)this.binding.heightUnitLabel).setText("Ft");
            ((TextView)this.binding.inchUnitLabel).setText("Inc");
            ((NumberPicker)this.binding.inchPicker).setVisibility(0);
            ((TextView)this.binding.inchUnitLabel).setVisibility(0);
            this.viewModel.weight = 154.0f;
            this.viewModel.height = 5;
            this.viewModel.inches = 6;
            this.viewModel.isMetric = false;
        }
    }
}
