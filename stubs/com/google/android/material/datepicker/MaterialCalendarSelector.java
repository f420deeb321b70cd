// Stand-in for the part of material datepicker's MaterialCalendar that its year/day toggle uses (the real class's
// calendarSelector field is private and setSelector package-private): calendarSelector as an int, and setSelector.
// The toggle listener is merged into ActionClickListener kind 3. The app never builds that kind.
package com.google.android.material.datepicker;

public abstract class MaterialCalendarSelector {
    public int calendarSelector;

    public abstract void setSelector(int selector);
}
