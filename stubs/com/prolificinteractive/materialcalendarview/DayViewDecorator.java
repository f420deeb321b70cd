// Stand-in for material-calendarview DayViewDecorator: picks days and decorates their cells.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade facade);
}
