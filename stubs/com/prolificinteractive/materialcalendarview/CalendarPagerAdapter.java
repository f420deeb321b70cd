// Stand-in for material-calendarview CalendarPagerAdapter, the month pager's adapter: holds the decorators
// and the month range index, and redraws the calendar when they change.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;

public final class CalendarPagerAdapter {
    public ArrayList decorators = new ArrayList();
    public final DateRangeIndex rangeIndex = new DateRangeIndex();
    private final MaterialCalendarView view;

    public CalendarPagerAdapter(MaterialCalendarView view) {
        this.view = view;
    }

    /** Applies the decorators again to the days shown. */
    public void invalidateDecorators() {
        view.updateUi();
    }
}
