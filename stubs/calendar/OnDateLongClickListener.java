// Stand-in for the month-change callback as the history screens implement it: the calendar reports the first
// day of the month now shown through onDateLongClick.
package calendar;

public interface OnDateLongClickListener extends MonthChangeListener {
    void onDateLongClick(CalendarDay day);

    @Override
    default void onMonthChanged(CalendarDay month) {
        onDateLongClick(month);
    }
}
