// Shim: compat.ViewSupport = androidx.core.view.ViewCompat; viewMap stands for its private view-to-animator map, which
// the inlined ViewCompat calls in the callers read and never use.
package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewSupport() {
    }
}
