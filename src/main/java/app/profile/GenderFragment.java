/*
 * Lets the user pick a gender from two tappable rows. onCreateView inflates the layout and keeps
 * the root and both rows in a PairHolder. onViewCreated creates the settings helper and gives each
 * row a GenderClickListener, which reads binding and prefs back from this fragment to dim the
 * other row and save the choice. Nothing is highlighted or saved until a row is tapped.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.android.gms.internal.ads.PairHolder;
import androidx.viewbinding.ViewBindings;

public class GenderFragment extends Fragment {
    /**
     * GenderClickListener casts first and second to LinearLayout and uses them as the two rows.
     */
    public PairHolder binding;
    public SettingsHelper prefs;

    /**
     * Inflates the layout and checks each required child in turn. id always holds the ID last
     * looked up, so the first missing view is the one named in the exception. Only the root and
     * the two rows go into the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = this.getLayoutInflater().inflate(2131558542, null, false);
        int id = 2131362200;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = 2131362297;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = 2131362299;
                LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = 2131362688;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        LinearLayout linearLayout3 = (LinearLayout)view;
                        this.binding = new PairHolder(linearLayout3, linearLayout, linearLayout2, 13);
                        return linearLayout3;
                    }
                }
            }
        }
        String string = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // prefs is set before the listeners are attached, so any click finds it ready. Row first
        // gets index 0 and row second gets index 1.
        this.prefs = new SettingsHelper(this.getContext(), 15);
        ((LinearLayout)this.binding.first).setOnClickListener(new GenderClickListener(this, 0));
        ((LinearLayout)this.binding.second).setOnClickListener(new GenderClickListener(this, 1));
    }
}
