// Stand-in for material-calendarview DayViewDecorator: picks days and decorates their cells.
package com.prolificinteractive.materialcalendarview;

import calendar.CalendarDay;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade facade);
}
