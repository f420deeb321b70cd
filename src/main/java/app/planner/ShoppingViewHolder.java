/*
 * Wires the checkbox in a shopping row and flips the row's stored checked state on each click. The
 * state is kept in preferences under SHOPPING_OK_ followed by the same group id * 100 + position
 * key that the adapter reads when it binds the row.
 */
package app.planner;

import androidx.recyclerview.widget.RecyclerView;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.gms.internal.ads.SettingsHelper;

import model.ProductList;

public final class ShoppingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final CheckBox checkBox;

    public ShoppingViewHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        checkBox = view.findViewById(2131361992);
        checkBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // -1 is RecyclerView.NO_POSITION, returned while the row has no current adapter position,
        // so such clicks are dropped.
        if (getAdapterPosition() == -1) {
            return;
        }
        if (view.getId() == 2131361992) {
            int base = ((ProductList) adapter.data).groupId * 100;
            int key = getAdapterPosition() + base;
            SettingsHelper prefs = ((DietFragment) adapter.host).prefs;
            // The new value is the opposite of the stored value, not of the box's own state.
            boolean checked = !prefs.isShoppingItemChecked(key);
            prefs.getClass();
            String prefKey = "SHOPPING_OK_" + key;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.v;
            editor.putBoolean(prefKey, checked);
            editor.commit();
            // After the commit the box is set from the stored value, so the view and the
            // preference agree.
            boolean nowChecked = ((DietFragment) adapter.host).prefs.isShoppingItemChecked(key);
            checkBox.setChecked(nowChecked);
        }
    }
}
