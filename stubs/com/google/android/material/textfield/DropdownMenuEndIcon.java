// Stand-in for material's DropdownMenuEndIconDelegate (package-private in the library): showHideDropdown shows or
// hides the dropdown. Its click handler is merged into ActivityClickListener kind 21. The app never builds it.
package com.google.android.material.textfield;

public abstract class DropdownMenuEndIcon {
    public abstract void showHideDropdown();
}
