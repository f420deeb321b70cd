/*
 * Lets the user pick a push-up level from three radio buttons, stored under PUSH_UP_LEVEL.
 * onCreateView builds the binding from the layout. onViewCreated opens the settings helper,
 * pre-checks the saved level, then attaches an OptionChangeListener of kind 0, which writes levels
 * 1 to 3 back on each change.
 */
package app.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;

import app.data.MealDaoHolder;

public class PushLevelFragment extends Fragment {
    /**
     * Holds the root and the radio group, the group as content.
     */
    public MealDaoHolder binding;
    public SettingsHelper prefs;

    /**
     * Every listed view must exist, or the exception names the missing ID. Only the
     * root and the radio group are kept in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(2131558548, null, false);
        int id = 2131361989;
        RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, id);
        if (radioButton != null) {
            id = 2131361990;
            RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, id);
            if (radioButton2 != null) {
                id = 2131361991;
                RadioButton radioButton3 = (RadioButton)ViewBindings.findChildViewById(view, id);
                if (radioButton3 != null) {
                    id = 2131362197;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = 2131362550;
                        RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, id);
                        if (radioGroup != null) {
                            LinearLayout linearLayout = (LinearLayout)view;
                            this.binding = new MealDaoHolder(linearLayout, radioGroup);
                            return linearLayout;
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
        RadioButton radioButton;
        this.prefs = new SettingsHelper(this.getContext(), 15);
        // The default of 10 is outside 1 to 3, so when no level is saved no button gets checked.
        int level = ((SharedPreferences)this.prefs.u).getInt("PUSH_UP_LEVEL", 10);
        if (level > 0 && level < 4) {
            // Levels 1 to 3 map to child indexes 0 to 2, so level 2 checks the second child. This
            // relies on the three buttons being the group's first children, in order.
            radioButton = (RadioButton)((RadioGroup)this.binding.content).getChildAt(level - 1);
            // The check is made before the listener is attached, so restoring the saved level does
            // not write it back.
            radioButton.setChecked(true);
        }
        ((RadioGroup)this.binding.content).setOnCheckedChangeListener(new OptionChangeListener(0, this));
    }
}
