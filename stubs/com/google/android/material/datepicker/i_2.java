// Stand-in: material datepicker's MaterialCalendar (x0 = calendarSelector as int, q0 = setSelector); its
// year/day toggle listener is merged into ActionClickListener kind 3. The app never builds that kind.
package com.google.android.material.datepicker;

public abstract class i_2 {
    public int x0;

    public abstract void q0(int selector);
}
