package app.history;

import calendar.CalendarDay;
import calendar.DayDecorator;
import calendar.DecorationSpan;

import com.google.android.gms.internal.measurement.H1_2;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryFragment;

import spans.ColorSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Colors every day in dates with one fixed color resource. Mode 0 means the context is a
 * HistoryActivity and mode 1 a HistoryFragment; the cast for getResources depends on it.
 */
public final class HighlightDecorator
implements DayDecorator {
    public final int mode;
    public final Object context;
    public final HashSet dates;

    public HighlightDecorator(HistoryActivity historyActivity, ArrayList days) {
        this.mode = 0;
        this.context = historyActivity;
        // The days are copied into a HashSet, so lookups use CalendarDay's equals and hashCode,
        // and later changes to the caller's list have no effect.
        this.dates = new HashSet<>(days);
    }

    @Override
    public final void decorate(H1_2 facade) {
        switch (this.mode) {
            default: {
                ColorSpan colorSpan = new ColorSpan(((HistoryFragment)this.context).context.getResources().getColor(2131099866));
                LinkedList spans = (LinkedList)facade.x;
                // With no span list, nothing is added and the flag is left unset.
                if (spans != null) {
                    spans.add(new DecorationSpan(colorSpan));
                    facade.v = true;
                }
                return;
            }
            case 0: 
        }
        ColorSpan colorSpan = new ColorSpan(((HistoryActivity)this.context).getResources().getColor(2131099866));
        LinkedList spans = (LinkedList)facade.x;
        if (spans != null) {
            spans.add(new DecorationSpan(colorSpan));
            facade.v = true;
        }
    }

    @Override
    public final boolean shouldDecorate(CalendarDay calendarDay) {
        switch (this.mode) {
            default: {
                return this.dates.contains(calendarDay);
            }
            case 0: 
        }
        return this.dates.contains(calendarDay);
    }

    /**
     * The fragment form sets mode 1, so resources come from the fragment's context field.
     */
    public HighlightDecorator(HistoryFragment historyFragment, ArrayList days) {
        this.mode = 1;
        this.context = historyFragment;
        this.dates = new HashSet<>(days);
    }
}
