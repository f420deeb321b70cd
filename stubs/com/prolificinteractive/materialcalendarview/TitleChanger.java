// Stand-in for material-calendarview TitleChanger: the month title above the grid, and the month shown before.
package com.prolificinteractive.materialcalendarview;

import android.widget.TextView;

import java.util.Locale;

public final class TitleChanger {
    public final TextView title;
    public CalendarDay previousMonth;

    public TitleChanger(TextView title) {
        this.title = title;
    }

    /**
     * Sets the text at once, never updates previousMonth and throws on a null month; the library's
     * change skips nulls, animates, and records previousMonth.
     */
    public void change(CalendarDay month) {
        String name = month.getDate().getMonth().getDisplayName(org.threeten.bp.format.TextStyle.FULL, Locale.getDefault());
        title.setText(name + " " + month.getYear());
    }
}
