// Stand-in for material-calendarview DayViewFacade: what decorators set on a day cell (whether it is decorated,
// its background drawable, and the spans (Span) for the day number).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.LinkedList;

public final class DayViewFacade {
    public boolean isDecorated;
    public Drawable backgroundDrawable;
    public final LinkedList spans = new LinkedList();

    /** A text span queued for the day's number. */
    public static final class Span {
        public final Object span;

        public Span(Object span) {
            this.span = span;
        }
    }
}
