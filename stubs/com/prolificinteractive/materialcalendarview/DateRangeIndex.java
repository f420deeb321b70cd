// Stand-in for material-calendarview DateRangeIndex of the month pager: page position <-> first day of a
// month, from January 1900 to December 2100.
package com.prolificinteractive.materialcalendarview;

public final class DateRangeIndex {
    public static final int FIRST_YEAR = 1900;
    public static final int LAST_YEAR = 2100;

    public int getCount() {
        return (LAST_YEAR - FIRST_YEAR + 1) * 12;
    }

    public CalendarDay getItem(int position) {
        int p = Math.max(0, Math.min(getCount() - 1, position));
        return new CalendarDay(FIRST_YEAR + p / 12, p % 12 + 1, 1);
    }

    public int indexOf(CalendarDay day) {
        return (day.getYear() - FIRST_YEAR) * 12 + day.getMonth() - 1;
    }
}
