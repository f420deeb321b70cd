// Stand-in for material's ClearTextEndIconDelegate (package-private in the library): editText and
// refreshIconState. Its click handler is merged into ActivityClickListener kind 20. The app never builds it.
package com.google.android.material.textfield;

import android.widget.EditText;

public abstract class ClearTextEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
