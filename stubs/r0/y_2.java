// Shim: r0.y_2 = NavController, wrapping the real one that Navigation.findNavController(view) returns
// (P1.o_2.g); l(resId, args) = navigate. FitnessActivity uses the real NavController directly.
package r0;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class y_2 {
    public final NavController navController;

    public y_2(NavController navController) {
        this.navController = navController;
    }

    public void l(int resId, Bundle args) {
        navController.navigate(resId, args);
    }
}
