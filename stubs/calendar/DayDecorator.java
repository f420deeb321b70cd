// Stand-in for material-calendarview DayViewDecorator: picks days and decorates their cells.
package calendar;

import com.google.android.gms.internal.measurement.H1_2;

public interface DayDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(H1_2 facade);
}
