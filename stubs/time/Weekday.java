// Stand-in for threetenbp DayOfWeek, as the calendar's days report it.
package time;

public enum Weekday {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
