/*
 * Shows hour and minute pickers for a time of day and copies changes into the activity-scoped
 * ProfileViewModel. onCreateView builds the binding. onViewCreated fetches the view model, sets
 * ranges, start values and two-digit formatters, then attaches a PickerChangeListener to each
 * picker, kind 0 for hours and 1 for minutes. This fragment does not write the 20:00 start into
 * the view model; the fields change when the user moves a picker.
 */
package app.profile;

import app.data.FoodSearchBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

public class TimePickerFragment extends Fragment {
    public FoodSearchBinding binding;
    /**
     * This is assigned in onViewCreated, so it is null until then.
     */
    public ProfileViewModel viewModel;

    /**
     * Requires the image, both number pickers and the text view. Only the root and the two pickers
     * go into the binding, as hourPicker and minutePicker.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(2131558552, null, false);
        // id tracks the current lookup, so the exception names the first missing view.
        int id = 2131362196;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362444;
            NumberPicker numberPicker = (NumberPicker)ViewBindings.findChildViewById(view, id);
            if (numberPicker != null) {
                id = 2131362445;
                NumberPicker numberPicker2 = (NumberPicker)ViewBindings.findChildViewById(view, id);
                if (numberPicker2 != null) {
                    id = 2131362683;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        LinearLayout linearLayout = (LinearLayout)view;
                        this.binding = new FoodSearchBinding(linearLayout, numberPicker, numberPicker2, 13);
                        return linearLayout;
                    }
                }
            }
        }
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    /**
     * Hours run 0 to 23 and minutes 0 to 59, shown as two digits, so 7 appears as 07. The minute
     * value is set to 0 before its range is set, and the hour range is set before setValue(20) so
     * that 20 lies inside it.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The view model comes from getActivity(), the same way BodyMetricsFragment gets it, so fragments on
        // the same owner share one instance.
        this.viewModel = new ViewModelProvider(this.getActivity()).get(ProfileViewModel.class);
        ((NumberPicker)this.binding.hourPicker).setMinValue(0);
        ((NumberPicker)this.binding.hourPicker).setMaxValue(23);
        ((NumberPicker)this.binding.hourPicker).setValue(20);
        ((NumberPicker)this.binding.minutePicker).setValue(0);
        ((NumberPicker)this.binding.hourPicker).setFormatter(new TwoDigitFormatter(0));
        ((NumberPicker)this.binding.minutePicker).setFormatter(new TwoDigitFormatter(1));
        ((NumberPicker)this.binding.minutePicker).setMinValue(0);
        ((NumberPicker)this.binding.minutePicker).setMaxValue(59);
        ((NumberPicker)this.binding.hourPicker).setOnValueChangedListener(new PickerChangeListener(this, 0));
        ((NumberPicker)this.binding.minutePicker).setOnValueChangedListener(new PickerChangeListener(this, 1));
    }
}
