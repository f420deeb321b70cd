/*
 * Collects height and weight in metric or imperial units and keeps them in a ProfileViewModel
 * shared at activity scope. onCreate fetches the view model, onCreateView builds the binding, and
 * onViewCreated opens the settings helper, applies the unit system and wires the listeners. The
 * unit radio group, through OptionChangeListener, flips the metric flag and calls applyUnitSystem,
 * which resets picker ranges, values, labels and view model fields. MetricValueListener then
 * copies each picker change into the view model. applyUnitSystem uses both binding and prefs, so
 * it can run only after onViewCreated has set them.
 */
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

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;

import app.ui.dispatch.BodyMetricsBinding;

public class BodyMetricsFragment extends Fragment {
    public BodyMetricsBinding binding;
    public SettingsHelper prefs;
    public ProfileViewModel viewModel;
    /**
     * This is the selected unit system and it starts as metric. OptionChangeListener sets it
     * before calling applyUnitSystem.
     */
    public boolean metric = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model is scoped to the activity, so other fragments of that activity that ask
        // for ProfileViewModel get this same instance and see the values written here.
        this.viewModel = new ViewModelProvider(this.getActivity()).get(ProfileViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(2131558557, null, false);
        // Each lookup stores its ID in id first, so the exception names the first missing view.
        // The image and both radio buttons are required but are not kept in the binding.
        int id = 2131362200;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362440;
            NumberPicker numberPicker = (NumberPicker)ViewBindings.findChildViewById(view, id);
            if (numberPicker != null) {
                id = 2131362441;
                NumberPicker numberPicker2 = (NumberPicker)ViewBindings.findChildViewById(view, id);
                if (numberPicker2 != null) {
                    id = 2131362442;
                    NumberPicker numberPicker3 = (NumberPicker)ViewBindings.findChildViewById(view, id);
                    if (numberPicker3 != null) {
                        id = 2131362539;
                        RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, id);
                        if (radioButton != null) {
                            id = 2131362540;
                            RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, id);
                            if (radioButton2 != null) {
                                id = 2131362559;
                                RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, id);
                                if (radioGroup != null) {
                                    id = 2131362795;
                                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = 2131362796;
                                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = 2131362882;
                                            TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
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
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The inch picker and its label are first hidden with GONE. applyUnitSystem then sets
        // them to INVISIBLE in metric mode, which keeps their space, or VISIBLE in imperial mode.
        this.prefs = new SettingsHelper(this.requireContext(), 15);
        this.binding.inchPicker.setVisibility(View.GONE);
        this.binding.inchUnitLabel.setVisibility(View.GONE);
        // prefs must exist before this call, because applyUnitSystem writes the weight unit
        // through it.
        this.applyUnitSystem();
        // Kind 1 makes OptionChangeListener treat its owner as this fragment. For
        // MetricValueListener, kind 0 targets height, 1 inches and 2 weight.
        this.binding.unitGroup.setOnCheckedChangeListener(new OptionChangeListener(1, this));
        this.binding.heightPicker.setOnValueChangedListener(new MetricValueListener(this, 0));
        this.binding.inchPicker.setOnValueChangedListener(new MetricValueListener(this, 1));
        this.binding.weightPicker.setOnValueChangedListener(new MetricValueListener(this, 2));
    }

    /**
     * Resets everything for the current unit system; values are not converted. Ranges are set
     * before each setValue so the default falls inside them. Example: switching to imperial after
     * picking 180 cm gives 5 ft 6 in and 154 lb, not a converted height. The view model gets the
     * same defaults directly, since these values were set by code rather than by a user change.
     */
    public final void applyUnitSystem() {
        if (this.metric) {
            this.binding.heightPicker.setMinValue(70);
            this.binding.heightPicker.setMaxValue(230);
            this.binding.heightPicker.setValue(170);
            this.binding.weightPicker.setMinValue(30);
            this.binding.weightPicker.setMaxValue(250);
            this.binding.weightPicker.setValue(65);
            this.prefs.setWeightInKg(true);
            this.binding.weightUnitLabel.setText("KG");
            this.binding.heightUnitLabel.setText("CM");
            this.binding.inchPicker.setVisibility(View.INVISIBLE);
            this.binding.inchUnitLabel.setVisibility(View.INVISIBLE);
            // inches is not written in this branch, so a value left from imperial mode stays in
            // the view model while isMetric is true.
            this.viewModel.weight = 65.0f;
            this.viewModel.height = 170;
            this.viewModel.isMetric = true;
        } else {
            // Imperial reuses heightPicker for whole feet (0 to 8, start 5) and inchPicker for the
            // remaining inches (0 to 11, start 6), so height holds feet here, not centimetres.
            this.prefs.setWeightInKg(false);
            this.binding.weightPicker.setMinValue(66);
            this.binding.weightPicker.setMaxValue(500);
            this.binding.weightPicker.setValue(154);
            this.binding.heightPicker.setMinValue(0);
            this.binding.heightPicker.setMaxValue(8);
            this.binding.heightPicker.setValue(5);
            this.binding.inchPicker.setMinValue(0);
            this.binding.inchPicker.setMaxValue(11);
            this.binding.inchPicker.setValue(6);
            this.binding.weightUnitLabel.setText("LB");
            this.binding.heightUnitLabel.setText("Ft");
            this.binding.inchUnitLabel.setText("Inc");
            this.binding.inchPicker.setVisibility(View.VISIBLE);
            this.binding.inchUnitLabel.setVisibility(View.VISIBLE);
            this.viewModel.weight = 154.0f;
            this.viewModel.height = 5;
            this.viewModel.inches = 6;
            this.viewModel.isMetric = false;
        }
    }
}
