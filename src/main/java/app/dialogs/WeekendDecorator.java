package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import calendar.CalendarDay;
import calendar.DayDecorator;

import com.google.android.gms.internal.measurement.H1_2;

import time.Weekday;

public final class WeekendDecorator implements DayDecorator {
    /**
     * The alpha byte 0x22, which is 34 of 255, keeps the weekend tint faint.
     */
    public static final int highlightColor = Color.parseColor("#228BC34A");
    public final ColorDrawable background = new ColorDrawable(highlightColor);

    @Override
    public final void decorate(H1_2 dayView) {
        ColorDrawable colorDrawable = this.background;
        if (colorDrawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        dayView.w = colorDrawable;
        dayView.v = true;
    }

    @Override
    public final boolean shouldDecorate(CalendarDay calendarDay) {
        Weekday day = calendarDay.date.getDayOfWeek();
        // Only Saturday and Sunday are decorated. Every other day keeps its default background.
        if (day == Weekday.SATURDAY || day == Weekday.SUNDAY) {
            return true;
        }
        return false;
    }
}
