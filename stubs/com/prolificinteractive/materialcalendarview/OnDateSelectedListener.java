// Stand-in for material-calendarview OnDateSelectedListener (the widget argument dropped).
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay date, boolean selected);
}
