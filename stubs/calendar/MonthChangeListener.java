// Stand-in for material-calendarview OnMonthChangedListener (the widget argument dropped).
package calendar;

public interface MonthChangeListener {
    void onMonthChanged(CalendarDay month);
}
