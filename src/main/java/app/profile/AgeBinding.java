/*
 * Immutable holder of the age page's root layout and its number picker, both set once in the
 * constructor.
 */
package app.profile;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * View binding of the age page: its root and the age picker.
 */
public final class AgeBinding {
    public final LinearLayout root;
    public final NumberPicker content;

    public AgeBinding(LinearLayout root, NumberPicker content) {
        this.root = root;
        this.content = content;
    }
}
