// Stand-in for the part of material datepicker's MaterialDatePicker that its header toggle uses (the real class's
// confirmButton field and getDateSelector are private): confirmButton and getDateSelector. The toggle listener is
// merged into ActionClickListener kind 4. The app never builds that kind.
package com.google.android.material.datepicker;

import android.widget.Button;

public abstract class MaterialDatePickerToggle {
    public Button confirmButton;

    public abstract DateSelector<?> getDateSelector();
}
