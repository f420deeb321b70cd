// Stand-in for material-calendarview's month pager adapter: holds the decorators and the month index, and
// redraws the calendar when they change.
package calendar;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;

public final class DecoratorManager {
    public ArrayList decorators = new ArrayList();
    public final MonthRangeIndex adapter = new MonthRangeIndex();
    private final MaterialCalendarView view;

    public DecoratorManager(MaterialCalendarView view) {
        this.view = view;
    }

    /** invalidateDecorators: applies the decorators again to the days shown. */
    public void refresh() {
        view.d();
    }

    public void applyDecorators() {
        refresh();
    }
}
