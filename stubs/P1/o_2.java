// Shim: P1.o_2 = the support ActionBar (wrapped; z = setTitle), plus R8's static merges of Navigation.findNavController:
// h(activity) = findNavController(activity, R.id.nav_host_fragment), g(view) = findNavController(view).
package P1;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.talnotec.hiphop.hiphopworkout.R;

public class o_2 {
    public final ActionBar actionBar;

    public o_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Wraps the given action bar, or gives null when there is none. */
    public static o_2 of(ActionBar actionBar) {
        return actionBar == null ? null : new o_2(actionBar);
    }

    public final void z(CharSequence title) {
        actionBar.setTitle(title);
    }

    public static NavController h(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    public static NavController g(View view) {
        return Navigation.findNavController(view);
    }
}
