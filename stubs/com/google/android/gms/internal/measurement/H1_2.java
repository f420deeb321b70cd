// Stand-in for material-calendarview DayViewFacade (short name H1_2): what decorators set on a day cell.
// v = decorated, w = background drawable, x = spans (DecorationSpan) for the day number.
package com.google.android.gms.internal.measurement;

import android.graphics.drawable.Drawable;

import java.util.LinkedList;

public final class H1_2 {
    public boolean v;
    public Drawable w;
    public final LinkedList x = new LinkedList();
}
