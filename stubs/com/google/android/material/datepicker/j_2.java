// Stand-in: material datepicker's MaterialDatePicker (Z0 = confirmButton, w0 = getDateSelector); its header
// toggle listener is merged into ActionClickListener kind 4. The app never builds that kind.
package com.google.android.material.datepicker;

import android.widget.Button;

public abstract class j_2 {
    public Button Z0;

    public abstract DateSelector<?> w0();
}
