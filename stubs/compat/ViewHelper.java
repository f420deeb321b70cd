// Shim: compat.ViewHelper = androidx.core.view.ViewCompat; viewMap stands for its private view-to-animator map, which
// the inlined ViewCompat calls in the callers read and never use.
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }
}
