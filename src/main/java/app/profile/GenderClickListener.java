/*
 * Handles taps on the two gender rows of GenderFragment. The tapped row is shown at full opacity
 * and the other is dimmed to 0.3, then a code is saved under USER_GENDER and committed.
 */
package app.profile;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

public final class GenderClickListener implements View.OnClickListener {
    public final int index;
    public final GenderFragment fragment;

    public GenderClickListener(GenderFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // Index 0 (the first row) stores "1"; any other index (the second row) stores "0".
            case 0: {
                ((LinearLayout) this.fragment.binding.first).setAlpha(1.0f);
                ((LinearLayout) this.fragment.binding.second).setAlpha(0.3f);
                // prefs is read from the fragment at click time, so GenderFragment must have set
                // it in onViewCreated before any click.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.fragment.prefs.v;
                editor.putString("USER_GENDER", String.valueOf(1));
                editor.commit();
                return;
            }
            default: {
                ((LinearLayout) this.fragment.binding.first).setAlpha(0.3f);
                ((LinearLayout) this.fragment.binding.second).setAlpha(1.0f);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.fragment.prefs.v;
                editor.putString("USER_GENDER", String.valueOf(0));
                editor.commit();
                return;
            }
        }
    }
}
