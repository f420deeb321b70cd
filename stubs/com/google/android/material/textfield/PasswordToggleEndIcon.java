// Stand-in for material's PasswordToggleEndIconDelegate (package-private in the library): editText and
// refreshIconState. Its click handler is merged into ActivityClickListener kind 22. The app never builds it.
package com.google.android.material.textfield;

import android.widget.EditText;

public abstract class PasswordToggleEndIcon {
    public EditText editText;

    public abstract void refreshIconState();
}
