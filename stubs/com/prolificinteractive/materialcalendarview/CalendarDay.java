// Stand-in for material-calendarview CalendarDay: one day of the calendar, over a threetenbp LocalDate
// (months count from 1).
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    /** Month counts from 1. */
    public CalendarDay(int year, int month, int day) {
        this(LocalDate.of(year, month, day));
    }

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        // Uses LocalDate's zero-padded form, so month 3 and day 5 print as 03-05; the library
        // joins the plain numbers, giving 3-5.
        return "CalendarDay{" + date + "}";
    }
}
