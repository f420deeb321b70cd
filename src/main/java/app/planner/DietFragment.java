/*
 * Shows a one-column list of products taken from one of two lists, standard or vegetarian, both
 * passed in the arguments, and lets two radio buttons switch between them. The choice is stored
 * under the STANDARD_DIET preference, which defaults to standard, so it comes back whenever the
 * view is created again. The fragment also owns the settings helper that the adapter and its
 * shopping rows read for each row's stored checked state.
 */
package app.planner;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsHelper;

import model.ProductList;

public class DietFragment extends androidx.fragment.app.Fragment implements CompoundButton.OnCheckedChangeListener {
    public ProductList standardProducts;
    public ProductList vegetarianProducts;
    public RadioButton standardRadio;
    public RadioButton vegetarianRadio;
    public RecyclerView recyclerView;
    public SettingsHelper prefs;
    public ItemAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            standardProducts = args.getParcelable("STANDARD_PRODUCT");
            vegetarianProducts = getArguments().getParcelable("VEGETARIAN_PRODUCT");
        }
        prefs = new SettingsHelper(getContext(), 15);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131558556, group, false);
        recyclerView = view.findViewById(2131362320);
        standardRadio = view.findViewById(2131362505);
        vegetarianRadio = view.findViewById(2131362506);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The radios are set before their listeners are attached further down, so restoring the
        // state writes nothing back to preferences.
        if (((SharedPreferences) prefs.u).getBoolean("STANDARD_DIET", true)) {
            standardRadio.setChecked(true);
            vegetarianRadio.setChecked(false);
        } else {
            standardRadio.setChecked(false);
            vegetarianRadio.setChecked(true);
        }
        // The preference is read again to pick the list, so the list matches the radio state just
        // set.
        adapter = new ItemAdapter(this, ((SharedPreferences) prefs.u).getBoolean("STANDARD_DIET", true) ? standardProducts : vegetarianProducts);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        standardRadio.setOnCheckedChangeListener(this);
        vegetarianRadio.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only the standard radio's event is handled. Checked, it saves true and shows the
        // standard products; unchecked, it saves false and shows the vegetarian ones.
        if (button.getId() == 2131362505) {
            if (checked) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                editor.putBoolean("STANDARD_DIET", true);
                // commit writes synchronously, so the preference is saved before the list is
                // swapped.
                editor.commit();
                adapter.setProducts(standardProducts);
            } else {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
                editor.putBoolean("STANDARD_DIET", false);
                editor.commit();
                adapter.setProducts(vegetarianProducts);
            }
        }
    }
}
