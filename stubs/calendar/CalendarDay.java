// Stand-in for material-calendarview CalendarDay: one day of the calendar (the code reads its date as both
// date and localDate).
package calendar;

import utils.DateUtils;

public final class CalendarDay {
    public final time.DateUtils date;
    public final DateUtils localDate;

    /** Month counts from 1. */
    public CalendarDay(int year, int month, int day) {
        this(DateUtils.of(year, month, day));
    }

    private CalendarDay(DateUtils date) {
        this.date = date;
        this.localDate = date;
    }

    public static CalendarDay from(DateUtils date) {
        return date == null ? null : new CalendarDay(date);
    }

    public static CalendarDay today() {
        return new CalendarDay(DateUtils.today());
    }

    public DateUtils getDate() {
        return localDate;
    }

    public int getYear() {
        return localDate.year;
    }

    public int getMonth() {
        return localDate.month;
    }

    public int getDay() {
        return localDate.day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && localDate.equals(((CalendarDay) o).localDate);
    }

    @Override
    public int hashCode() {
        return localDate.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + localDate + "}";
    }
}
