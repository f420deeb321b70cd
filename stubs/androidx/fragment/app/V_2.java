// Shim: androidx.fragment.app.V_2 = FragmentViewLifecycleOwner, the owner s_2.l0_3 hands out for the fragment's view.
package androidx.fragment.app;

import androidx.lifecycle.LifecycleOwner;

public interface V_2 extends LifecycleOwner {
}
