// Stand-in for androidx.viewbinding.ViewBindings (not in the pom): q = findChildViewById, as generated view bindings call it.
package com.google.android.gms.internal.measurement;

import android.view.View;
import android.view.ViewGroup;

public final class B1_2 {
    private B1_2() {
    }

    /** Finds the first child of rootView (searching each child's subtree) whose id is id. */
    public static View q(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
