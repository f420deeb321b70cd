/*
 * Calendar day decorator that gives Saturdays and Sundays a shared coloured background.
 * shouldDecorate picks the days by day of week, and decorate sets the same ColorDrawable on each
 * chosen day's facade and marks it as decorated.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.DayOfWeek;

public final class WeekendDecorator implements DayViewDecorator {
    public static final int highlightColor = Color.parseColor("#228BC34A");
    /**
     * One drawable instance is reused for every decorated day.
     */
    public final ColorDrawable background = new ColorDrawable(highlightColor);

    @Override
    public final void decorate(DayViewFacade dayView) {
        ColorDrawable colorDrawable = this.background;
        if (colorDrawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        dayView.backgroundDrawable = colorDrawable;
        dayView.isDecorated = true;
    }

    @Override
    public final boolean shouldDecorate(CalendarDay calendarDay) {
        // Only the day of week decides, so every weekend day in any month qualifies.
        DayOfWeek day = calendarDay.getDate().getDayOfWeek();
        if (day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY) {
            return true;
        }
        return false;
    }
}
