/*
 * Shows a month calendar with weekends decorated above a sectioned list that is fed by a history
 * query for the shown month. onCreate binds the views and sets up the list and view model. It then
 * starts the query for the current month and hands date and month changes on the calendar to
 * HistoryActivityCallback instances. loadMonthData turns a calendar month into a first and last
 * day count and swaps the observed month query, so results come from the month asked for last. The
 * options menu offers going back and a confirmation dialog for clearing history.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.history;

import history.HistoryRepository;
import app.dialogs.WeekendDecorator;

import app.listener.ConfirmDialogClickListener;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityHistoryBinding;

import com.google.android.gms.ads.AdView;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import alert.AlertParams;

import dialog.AlertDialogBuilder;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.history.HistoryActivityCallback;

import app.history.HistoryViewModel;

import org.threeten.bp.LocalDate;

public class HistoryActivity extends AppCompatActivity {

    public static final int NONE = 0;
    /**
     * Formats dates as day/month/year; onCreate switches it to UTC before the first query starts,
     * so anything using it sees UTC calendar days.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Set only once every required view has been found, so it stays null if onCreate throws.
     */
    public ActivityHistoryBinding binding;
    /**
     * Scoped to this activity through ViewModelProvider, so it survives configuration changes; its
     * repository serves the month queries.
     */
    public HistoryViewModel viewModel;
    /**
     * Created empty and attached to the list before any query is observed, so it is in place when
     * the first result arrives.
     */
    public SectionedRecyclerViewAdapter adapter;
    /** The queries of the chosen day and of the shown month; only the latest of each is observed. */
    public androidx.lifecycle.LiveData dayHistory, monthHistory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Day counts turn into their UTC midnight, so the section dates are read in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The layout is inflated without a parent and becomes the content view only after every
        // required child is found.
        View view = getLayoutInflater().inflate(2131558443, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception at
        // the end names that view.
        int id = 2131361879;
        // This view is only checked for presence; the binding is built from the other four views.
        if ((AdView) ViewBindings.findChildViewById(view, 2131361879) != null) {
            id = 2131361974;
            MaterialCalendarView calendarView = (MaterialCalendarView) ViewBindings.findChildViewById(view, 2131361974);
            if (calendarView != null) {
                id = 2131362492;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362492);
                if (progressBar != null) {
                    id = 2131362519;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362519);
                    if (recyclerView != null) {
                        id = 2131362818;
                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131362818);
                        if (emptyText != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new ActivityHistoryBinding(root, calendarView, progressBar, recyclerView, emptyText);
                            setContentView(root);

                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                            // Logs the screen event with an empty parameter bundle each time
                            // onCreate runs, including after a configuration change.
                            mFirebaseAnalytics.logEvent("scr_history_activity", new Bundle());

                            adapter = new SectionedRecyclerViewAdapter();

                            binding.recyclerView.setNestedScrollingEnabled(false);
                            // A grid with one column lays the items out as a vertical list.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                            binding.recyclerView.setAdapter(adapter);

                            viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

                            // Empty text hidden and spinner shown until the first month result
                            // comes in; loadMonthData also shows the spinner on every call.
                            binding.emptyText.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Starts with the month that contains today in the device's default
                            // zone.
                            loadMonthData(CalendarDay.from(LocalDate.now()));

                            // The calendar listeners and the month observer share one callback
                            // class, told apart by the int passed in: 0 for date selection, 1 for
                            // month paging, 3 for month results.
                            binding.calendarView.setOnDateChangedListener(new HistoryActivityCallback(this, 0));

                            binding.calendarView.setOnMonthChangedListener(new HistoryActivityCallback(this, 1));

                            // Register the weekend decorator and refresh the calendar's decorators
                            MaterialCalendarView calendar = binding.calendarView;

                            // Items are appended to the list taken from the calendar, so any
                            // decorators already there are kept. The pager adapter then gets that same
                            // list and reapplies it.
                            List<DayViewDecorator> decoratorList = Arrays.asList(new DayViewDecorator[]{new WeekendDecorator()});
                            if (decoratorList != null) {
                                ArrayList decorators = calendar.dayViewDecorators;
                                decorators.addAll(decoratorList);
                                CalendarPagerAdapter pagerAdapter = calendar.adapter;
                                pagerAdapter.decorators = decorators;
                                // Reapplies the list to the month pages already built, so the
                                // weekend decorator shows without waiting for a page change.
                                pagerAdapter.invalidateDecorators();
                            }
                            // Returning here skips the exception below, which is reached only when
                            // a lookup came back null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/name form, so the message names the
        // missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Queries the history between the first and last day of the given month and observes only that
     * query.
     */
    public final void loadMonthData(CalendarDay date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, date.getYear());
        // CalendarDay counts months from 1 and Calendar.MONTH from 0, so month 3 becomes
        // Calendar.MONTH 2. All three fields are set before the calendar recomputes, so today's
        // day of month cannot carry over into the next month.
        calendar.set(Calendar.MONTH, date.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // Both instants keep the current time of day, so for a 31-day month the two day counts are
        // normally 30 apart.
        // The zone offset is added so each local date counts as its own day number.
        long startOfMonth = HistoryRepository.dayOf(calendar);
        // From the 1st, adding a month cannot be clamped, and one day back is the month's last
        // day: day 1 of month 3 goes to day 1 of month 4, then to day 31 of month 3. February
        // gives 28 or 29.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long endOfMonth = HistoryRepository.dayOf(calendar);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Removing this activity's observers from the previous month's query keeps a late result
        // for an old month from overwriting the new one.
        if (monthHistory != null) monthHistory.removeObservers(this);
        // The range covers both ends of the month as day counts, and the field now holds the query
        // that the next call detaches.
        monthHistory = viewModel.repository.loadHistoryFromDB(startOfMonth, endOfMonth);
        monthHistory.observe(this, new HistoryActivityCallback(this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds the clear item; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up button just goes back.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.clear:
                // Clearing only asks here. The deletion is left to the OK button's
                // ConfirmDialogClickListener, built with 4 and this activity, and cancel gets no
                // listener of its own.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                String title = getString(R.string.delete_history);
                alertDialogBuilder.params.title = title;
                alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null);
                alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), new ConfirmDialogClickListener(4, this));
                alertDialogBuilder.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
