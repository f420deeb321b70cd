package app.history;

import history.HistoryRepository;
import app.ui.adapter.HistoryAdapter;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import model.DateWithItems;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the calendar's date listener and as a LiveData observer. The kind value decides which
 * payload onChanged expects, and the date handlers ignore it.
 */
public final class HistoryActivityCallback
implements OnDateSelectedListener,
OnMonthChangedListener,
Observer {
    public final int kind;
    public final HistoryActivity activity;

    public HistoryActivityCallback(HistoryActivity historyActivity, int kind) {
        this.kind = kind;
        this.activity = historyActivity;
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay, boolean selected) {
        HistoryActivity historyActivity = this.activity;
        if (selected) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months start at 0 and CalendarDay months at 1, hence the minus one.
            calendar.set(Calendar.YEAR, calendarDay.getYear());
            calendar.set(Calendar.MONTH, calendarDay.getMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendarDay.getDay());
            // Whole days since the epoch, rounded down; 86,400,000 ms gives 1. The hour of the
            // current time stays in the Calendar, and the zone offset is added so the chosen local
            // date counts as its own day. This number is bound to the date column of the
            // HistoryDate query.
            long days = HistoryRepository.dayOf(calendar);
            Log.d("HAHA", "get history on :" + days);
            historyActivity.binding.progressBar.setVisibility(View.VISIBLE);
            // The previous day's query stops; a kind 2 observer, bound to the activity's lifecycle,
            // follows the new one.
            if (historyActivity.dayHistory != null) historyActivity.dayHistory.removeObservers(historyActivity);
            historyActivity.dayHistory = historyActivity.viewModel.historyOnDate(days);
            historyActivity.dayHistory.observe(historyActivity, new HistoryActivityCallback(historyActivity, 2));
        }
    }

    @Override
    public void onMonthChanged(CalendarDay calendarDay) {
        activity.loadMonthData(calendarDay);
    }

    // Kind 2 receives the history of a single day; any other kind receives the whole history list.
    @Override
    public final void onChanged(Object value) {
        // Case 2 falls through to the single-date code after the switch; every other kind treats
        // the value as a List of DateWithItems.
        switch (this.kind) {
            default: {
                List list = (List)value;
                HistoryActivity historyActivity = this.activity;
                historyActivity.binding.progressBar.setVisibility(View.GONE);
                if (list.size() > 0) {
                    historyActivity.binding.emptyText.setVisibility(View.GONE);
                    historyActivity.adapter.removeAllSections();
                    // Reverses the emitted list in place, so sections and highlights follow the
                    // reversed order.
                    Collections.reverse(list);
                    ArrayList days = new ArrayList();
                    for (DateWithItems entry : (List<DateWithItems>)list) {
                        // Turns the stored day count back into date fields, e.g. 19000 days is
                        // 1,641,600,000,000 ms, that day's UTC midnight, so the fields are read in
                        // UTC.
                        long millis = TimeUnit.DAYS.toMillis(entry.date.days);
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTimeInMillis(millis);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Adds one to return to the 1-based month that CalendarDay uses.
                        days.add(new CalendarDay(year, month + 1, day));
                        historyActivity.adapter.addSection(new HistoryAdapter(historyActivity.dateFormat.format(millis), entry.items));
                    }
                    HighlightDecorator highlightDecorator = new HighlightDecorator(historyActivity, days);
                    MaterialCalendarView materialCalendarView = historyActivity.binding.calendarView;
                    // Replaces the earlier HighlightDecorator in the calendar's own decorator list,
                    // so days no longer listed lose their highlight; other decorators stay.
                    ArrayList decorators = materialCalendarView.dayViewDecorators;
                    for (int i = decorators.size() - 1; i >= 0; i--) {
                        if (decorators.get(i) instanceof HighlightDecorator) decorators.remove(i);
                    }
                    decorators.add(highlightDecorator);
                    CalendarPagerAdapter pagerAdapter = materialCalendarView.adapter;
                    pagerAdapter.decorators = decorators;
                    // The list is assigned to the pager adapter before invalidateDecorators so the redraw sees the
                    // new decorator.
                    pagerAdapter.invalidateDecorators();
                    historyActivity.adapter.notifyDataSetChanged();
                    return;
                }
                // An empty history clears every decorator, so no day stays highlighted.
                MaterialCalendarView materialCalendarView = historyActivity.binding.calendarView;
                ArrayList decorators = materialCalendarView.dayViewDecorators;
                decorators.clear();
                CalendarPagerAdapter pagerAdapter = materialCalendarView.adapter;
                pagerAdapter.decorators = decorators;
                pagerAdapter.invalidateDecorators();
                historyActivity.adapter.removeAllSections();
                historyActivity.adapter.notifyDataSetChanged();
                historyActivity.binding.emptyText.setVisibility(View.VISIBLE);
                return;
            }
            case 2: 
        }
        DateWithItems dateWithItems = (DateWithItems)value;
        HistoryActivity historyActivity = this.activity;
        historyActivity.binding.progressBar.setVisibility(View.GONE);
        // Null means no HistoryDate row exists for the chosen day, and the empty view is shown.
        if (dateWithItems != null) {
            historyActivity.binding.emptyText.setVisibility(View.GONE);
            Log.d("HAHA", "Get history on date");
            historyActivity.adapter.removeAllSections();
            long millis = TimeUnit.DAYS.toMillis(dateWithItems.date.days);
            SectionedRecyclerViewAdapter sectionAdapter = historyActivity.adapter;
            String formattedDate = historyActivity.dateFormat.format(millis);
            ArrayList items = dateWithItems.items;
            sectionAdapter.addSection(new HistoryAdapter(formattedDate, items));
            historyActivity.adapter.notifyDataSetChanged();
            return;
        }
        historyActivity.adapter.removeAllSections();
        historyActivity.adapter.notifyDataSetChanged();
        historyActivity.binding.emptyText.setVisibility(View.VISIBLE);
        Log.d("HAHA", "Get history on date = null");
    }
}
