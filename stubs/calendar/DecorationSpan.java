// Stand-in for material-calendarview DayViewFacade.Span: a text span queued for a day's label.
package calendar;

public final class DecorationSpan {
    public final Object span;

    public DecorationSpan(Object span) {
        this.span = span;
    }
}
