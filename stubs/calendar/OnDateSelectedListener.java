// Stand-in for material-calendarview OnDateSelectedListener (the widget argument dropped).
package calendar;

public interface OnDateSelectedListener {
    void onDateSelected(CalendarDay day, boolean selected);
}
