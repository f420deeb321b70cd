package app.history;

import history.HistoryRepository;
import app.ui.adapter.HistoryAdapter;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryFragment;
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
public final class HistoryFragmentCallback
implements OnDateSelectedListener,
OnMonthChangedListener,
Observer {
    public final int kind;
    public final HistoryFragment fragment;

    public HistoryFragmentCallback(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    @Override
    public void onDateSelected(CalendarDay calendarDay, boolean selected) {
        HistoryFragment historyFragment = this.fragment;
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
            ((ProgressBar)historyFragment.binding.progressBar).setVisibility(View.VISIBLE);
            // Bound to the view lifecycle owner, so updates stop once the fragment's view is
            // destroyed. The previous day's query stops before the new one is observed.
            if (historyFragment.dayHistory != null) historyFragment.dayHistory.removeObservers(historyFragment.getViewLifecycleOwner());
            historyFragment.dayHistory = historyFragment.viewModel.historyOnDate(days);
            historyFragment.dayHistory.observe(historyFragment.getViewLifecycleOwner(), new HistoryFragmentCallback(historyFragment, 2));
        }
    }

    @Override
    public void onMonthChanged(CalendarDay calendarDay) {
        fragment.loadMonthData(calendarDay);
    }

    // Kind 2 receives the history of a single day; any other kind receives the whole history list.
    @Override
    public final void onChanged(Object value) {
        // Case 2 falls through to the single-date code after the switch; every other kind treats
        // the value as a List of DateWithItems.
        switch (this.kind) {
            default: {
                List list = (List)value;
                HistoryFragment historyFragment = this.fragment;
                ((ProgressBar)historyFragment.binding.progressBar).setVisibility(View.GONE);
                if (list.size() > 0) {
                    ((TextView)historyFragment.binding.emptyText).setVisibility(View.GONE);
                    historyFragment.adapter.removeAllSections();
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
                        historyFragment.adapter.addSection(new HistoryAdapter(historyFragment.dateFormat.format(millis), entry.items));
                    }
                    HighlightDecorator highlightDecorator = new HighlightDecorator(historyFragment, days);
                    MaterialCalendarView materialCalendarView = (MaterialCalendarView)historyFragment.binding.calendarView;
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
                    historyFragment.adapter.notifyDataSetChanged();
                    return;
                }
                // An empty history clears every decorator, so no day stays highlighted.
                MaterialCalendarView materialCalendarView = (MaterialCalendarView)historyFragment.binding.calendarView;
                ArrayList decorators = materialCalendarView.dayViewDecorators;
                decorators.clear();
                CalendarPagerAdapter pagerAdapter = materialCalendarView.adapter;
                pagerAdapter.decorators = decorators;
                pagerAdapter.invalidateDecorators();
                historyFragment.adapter.removeAllSections();
                historyFragment.adapter.notifyDataSetChanged();
                ((TextView)historyFragment.binding.emptyText).setVisibility(View.VISIBLE);
                return;
            }
            case 2: 
        }
        DateWithItems dateWithItems = (DateWithItems)value;
        HistoryFragment historyFragment = this.fragment;
        ((ProgressBar)historyFragment.binding.progressBar).setVisibility(View.GONE);
        // Null means no HistoryDate row exists for the chosen day, and the empty view is shown.
        if (dateWithItems != null) {
            ((TextView)historyFragment.binding.emptyText).setVisibility(View.GONE);
            Log.d("HAHA", "Get history on date");
            historyFragment.adapter.removeAllSections();
            long millis = TimeUnit.DAYS.toMillis(dateWithItems.date.days);
            SectionedRecyclerViewAdapter sectionAdapter = historyFragment.adapter;
            String formattedDate = historyFragment.dateFormat.format(millis);
            ArrayList items = dateWithItems.items;
            sectionAdapter.addSection(new HistoryAdapter(formattedDate, items));
            historyFragment.adapter.notifyDataSetChanged();
            return;
        }
        historyFragment.adapter.removeAllSections();
        historyFragment.adapter.notifyDataSetChanged();
        ((TextView)historyFragment.binding.emptyText).setVisibility(View.VISIBLE);
        Log.d("HAHA", "Get history on date = null");
    }
}
