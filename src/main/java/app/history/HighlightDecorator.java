/*
 * Highlights calendar days that have history entries by adding a foreground colour span to each
 * matching day cell. The calendar asks shouldDecorate about each day, which checks membership in a
 * set copied from the given day list, and calls decorate for the days that match. The mode field
 * records which constructor was used and decides whether the colour resource is read from the
 * activity or from the fragment's context field.
 */
package app.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryFragment;

import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

public final class HighlightDecorator
implements DayViewDecorator {
    /**
     * 0 when built with a HistoryActivity, 1 with a HistoryFragment; decorate casts context to
     * match, so the mode and the context type must stay in step.
     */
    public final int mode;
    public final Object context;
    public final HashSet dates;

    public HighlightDecorator(HistoryActivity historyActivity, ArrayList days) {
        this.mode = 0;
        this.context = historyActivity;
        // Copied into a set so each lookup in shouldDecorate is a hash check; a day listed twice
        // is stored once.
        this.dates = new HashSet<>(days);
    }

    @Override
    public final void decorate(DayViewFacade facade) {
        // Mode 0 drops out of the switch to the activity branch below; any other mode is treated
        // as the fragment.
        switch (this.mode) {
            default: {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(((HistoryFragment)this.context).context.getResources().getColor(2131099866));
                LinkedList spans = facade.spans;
                // With no span list nothing is added and the facade is not marked as decorated.
                if (spans != null) {
                    spans.add(new DayViewFacade.Span(colorSpan));
                    facade.isDecorated = true;
                }
                return;
            }
            case 0: 
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(((HistoryActivity)this.context).getResources().getColor(2131099866));
        LinkedList spans = facade.spans;
        if (spans != null) {
            spans.add(new DayViewFacade.Span(colorSpan));
            facade.isDecorated = true;
        }
    }

    @Override
    public final boolean shouldDecorate(CalendarDay calendarDay) {
        // Both branches test the same set; a day is highlighted only if an equal CalendarDay was
        // in the list given to the constructor.
        switch (this.mode) {
            default: {
                return this.dates.contains(calendarDay);
            }
            case 0: 
        }
        return this.dates.contains(calendarDay);
    }

    public HighlightDecorator(HistoryFragment historyFragment, ArrayList days) {
        this.mode = 1;
        this.context = historyFragment;
        this.dates = new HashSet<>(days);
    }
}
