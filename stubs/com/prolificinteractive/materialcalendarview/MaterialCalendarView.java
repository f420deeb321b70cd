// Stand-in for material-calendarview MaterialCalendarView: a month grid (weeks start on Sunday) with a title,
// previous/next month buttons, day selection and day decorators.
// The app reads its state directly: dayViewDecorators, adapter (CalendarPagerAdapter), titleChanger,
// currentMonth, monthListener, the month buttons, and updateUi() = update the title and the grid. Month changes
// go through the app's TabSelectionListener kind 1, the pager listener that kind stands for.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.Locale;

import app.listener.TabSelectionListener;

public class MaterialCalendarView extends LinearLayout {
    public final ArrayList dayViewDecorators = new ArrayList();
    public final CalendarPagerAdapter adapter = new CalendarPagerAdapter(this);
    public final TitleChanger titleChanger;
    public CalendarDay currentMonth;
    /** The previous and next month buttons, as ActionClickListener kind 5 compares them. */
    public TextView buttonPast, buttonFuture;
    public OnMonthChangedListener monthListener;
    private OnDateSelectedListener listener;
    private CalendarDay selectedDate;
    private final TextView[] cells = new TextView[42];
    private final CalendarDay[] cellDays = new CalendarDay[42];
    private final TabSelectionListener pageListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerButton(context, "\u2039", pad);
        TextView next = headerButton(context, "\u203A", pad);
        buttonPast = previous;
        buttonFuture = next;
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16f);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleChanger = new TitleChanger(title);

        LinearLayout weekdays = new LinearLayout(context);
        // Weeks always start on Sunday here; the library by default starts them on the first day
        // of the week of the default locale.
        DayOfWeek day = DayOfWeek.SUNDAY;
        for (int k = 0; k < 7; k++, day = day.plus(1)) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(day.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekdays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int k = 0; k < 7; k++) {
                final int index = week * 7 + k;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, pad, 0, pad);
                cell.setOnClickListener(v -> onDayClicked(index));
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        pageListener = new TabSelectionListener(this, 1);
        previous.setOnClickListener(v -> goToPrevious());
        next.setOnClickListener(v -> goToNext());
        currentMonth = adapter.rangeIndex.getItem(adapter.rangeIndex.indexOf(CalendarDay.today()));
        updateUi();
    }

    private static TextView headerButton(Context context, String text, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22f);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        return button;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        // Moves to the selected day's month here; the library's setSelectedDate only changes the
        // selection and leaves the month shown.
        if (day != null) setCurrentDate(day);
        updateUi();
    }

    /** Shows the month of day, reporting the change as paging does. */
    public void setCurrentDate(CalendarDay day) {
        // A null day throws here in indexOf; the library's setCurrentDate returns without change
        // for null.
        int position = adapter.rangeIndex.indexOf(day);
        if (position != adapter.rangeIndex.indexOf(currentMonth)) pageListener.onPageSelected(position);
    }

    public void goToPrevious() {
        int position = adapter.rangeIndex.indexOf(currentMonth);
        if (position > 0) pageListener.onPageSelected(position - 1);
    }

    public void goToNext() {
        int position = adapter.rangeIndex.indexOf(currentMonth);
        if (position < adapter.rangeIndex.getCount() - 1) pageListener.onPageSelected(position + 1);
    }

    public void addDecorator(DayViewDecorator decorator) {
        dayViewDecorators.add(decorator);
        adapter.decorators = dayViewDecorators;
        adapter.invalidateDecorators();
    }

    public void removeDecorators() {
        dayViewDecorators.clear();
        adapter.decorators = dayViewDecorators;
        adapter.invalidateDecorators();
    }

    public void invalidateDecorators() {
        adapter.invalidateDecorators();
    }

    /** Text of the day cell at index 0..41 of the grid (row by row), for checks and tests. */
    public TextView getDayView(int index) {
        return cells[index];
    }

    public CalendarDay getDayAt(int index) {
        return cellDays[index];
    }

    /** The title and the six weeks around the month shown, with decorators applied. */
    public void updateUi() {
        titleChanger.change(currentMonth);
        LocalDate first = currentMonth.getDate().withDayOfMonth(1);
        int offset = first.getDayOfWeek().getValue() % 7;
        LocalDate start = first.minusDays(offset);
        for (int index = 0; index < 42; index++) {
            LocalDate date = start.plusDays(index);
            CalendarDay day = CalendarDay.from(date);
            cellDays[index] = day;
            TextView cell = cells[index];
            boolean inMonth = date.getMonthValue() == first.getMonthValue();
            DayViewFacade facade = new DayViewFacade();
            for (Object o : adapter.decorators) {
                DayViewDecorator decorator = (DayViewDecorator) o;
                if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            }
            SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
            for (Object o : facade.spans) {
                text.setSpan(((DayViewFacade.Span) o).span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
            // Days of the neighbouring months show grey and disabled here; by default the library
            // leaves those cells blank.
            cell.setTextColor(inMonth ? Color.BLACK : Color.LTGRAY);
            cell.setEnabled(inMonth);
            Drawable background = facade.backgroundDrawable;
            if (day.equals(selectedDate)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.argb(80, 33, 150, 243));
                background = circle;
            }
            cell.setBackground(background == null ? null : background.getConstantState() != null
                    ? background.getConstantState().newDrawable().mutate() : background);
        }
    }

    private void onDayClicked(int index) {
        CalendarDay day = cellDays[index];
        if (day == null) return;
        selectedDate = day;
        updateUi();
        if (listener != null) listener.onDateSelected(day, true);
    }
}
