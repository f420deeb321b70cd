// Stand-in for material-calendarview OnMonthChangedListener (the widget argument dropped).
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(CalendarDay date);
}
