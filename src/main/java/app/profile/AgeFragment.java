/*
 * Shows an age NumberPicker and saves changes through AgeChangeListener. onCreateView inflates the
 * layout, checks its required children and builds the binding. onViewCreated then sets the
 * picker's range and start value and attaches the listener, so it depends on the binding from
 * onCreateView.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;


public class AgeFragment extends Fragment {
    public AgeBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(2131558558, null, false);
        // id is set before each lookup, so the exception below names the first view that was
        // missing.
        int id = 2131362200;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362443;
            NumberPicker numberPicker = (NumberPicker)ViewBindings.findChildViewById(view, id);
            if (numberPicker != null) {
                LinearLayout linearLayout = (LinearLayout)view;
                this.binding = new AgeBinding(linearLayout, numberPicker);
                return linearLayout;
            }
        }
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        SettingsHelper prefs = new SettingsHelper(this.requireContext(), 15);
        // The range 6 to 50 is set before setValue(20), so 20 lies inside it. The listener is
        // attached last, so the start value of 20 is not saved until the user moves the picker.
        this.binding.content.setMinValue(6);
        this.binding.content.setMaxValue(50);
        this.binding.content.setValue(20);
        this.binding.content.setOnValueChangedListener(new AgeChangeListener(prefs));
    }
}
