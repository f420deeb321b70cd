/*
 * Fragment form of the history screen: a calendar with weekend decoration above a sectioned list
 * fed by a month history query, plus a banner ad that loads only when two settings checks pass.
 * onCreateView just finds the views and builds the binding. onViewCreated then sets up the list,
 * view model, first month query, calendar listeners, decorator and ad, in that order.
 * loadMonthData replaces the observed month query on each call, tying its observer to the view's
 * lifecycle rather than the fragment's.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.history;

import history.HistoryRepository;
import app.dialogs.WeekendDecorator;

import app.data.FragmentHistoryBinding;

import com.google.android.gms.ads.AdRequest;


import app.report.AdController;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.SettingsHelper;
import androidx.viewbinding.ViewBindings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.CalendarPagerAdapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.history.HistoryFragmentCallback;

import app.history.HistoryViewModel;

import org.threeten.bp.LocalDate;

public class HistoryFragment extends Fragment {

    /**
     * Day/month/year formatter, switched to UTC in onViewCreated before the first query starts.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * Built again each time the view is created and used to decide whether the ad loads.
     */
    public SettingsHelper settings;
    /**
     * Kept from onCreate, which runs before any view exists.
     */
    public Context context;
    /**
     * Rebuilt in each onCreateView; its fields are cast to their view types where they are used.
     */
    public FragmentHistoryBinding binding;
    /**
     * Scoped to this fragment rather than to the host activity, so it is kept across the
     * fragment's configuration changes.
     */
    public HistoryViewModel viewModel;
    public SectionedRecyclerViewAdapter adapter;
    /** The queries of the chosen day and of the shown month; only the latest of each is observed. */
    public androidx.lifecycle.LiveData dayHistory, monthHistory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // getActivity() is set here, since onCreate runs after the fragment is attached.
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.title_history);
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // The inflater and container passed in go unused; the layout is inflated with no parent,
        // and the fragment manager attaches the root returned.
        View view = getLayoutInflater().inflate(2131558543, null, false);
        // id tracks the view being looked up, so the exception names the first one missing.
        int id = 2131361879;
        AdView adView = (AdView) ViewBindings.findChildViewById(view, 2131361879);
        if (adView != null) {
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
                            // Unlike the activity's binding, this one keeps the ad view so
                            // onViewCreated can hide or load it.
                            binding = new FragmentHistoryBinding(root, adView, calendarView, progressBar, recyclerView, emptyText, 5);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Runs after onCreateView has set binding, so every binding field is present here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Day counts turn into their UTC midnight, so the section dates are read in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A new adapter for each view, so a rebuilt view never shows the old view's sections.
        adapter = new SectionedRecyclerViewAdapter();

        ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("scr_history_fr", bundle);

        ((RecyclerView) binding.recyclerView).setLayoutManager(new GridLayoutManager(getContext(), 1));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        // Obtained before loadMonthData, which reads its repository.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);

        ((TextView) binding.emptyText).setVisibility(View.GONE);
        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        // Starts with the month that holds today in the device's default zone.
        loadMonthData(CalendarDay.from(LocalDate.now()));

        ((MaterialCalendarView) binding.calendarView).setOnDateChangedListener(new HistoryFragmentCallback(this, 0));

        ((MaterialCalendarView) binding.calendarView).setOnMonthChangedListener(new HistoryFragmentCallback(this, 1));

        // Register the weekend decorator and refresh the calendar's decorators
        MaterialCalendarView calendar = (MaterialCalendarView) binding.calendarView;
        // The list taken from the calendar is extended rather than replaced, and the pager adapter then
        // reapplies the whole list.
        List<DayViewDecorator> decoratorList = Arrays.asList(new DayViewDecorator[]{new WeekendDecorator()});
        if (decoratorList != null) {
            ArrayList decorators = calendar.dayViewDecorators;
            decorators.addAll(decoratorList);
            CalendarPagerAdapter pagerAdapter = calendar.adapter;
            pagerAdapter.decorators = decorators;
            pagerAdapter.invalidateDecorators();
        }

        // The ad view starts hidden. It is only requested when both checks on settings pass, and
        // otherwise it stays GONE.
        settings = new SettingsHelper(getContext(), 15);

        ((AdView) binding.adView).setVisibility(View.GONE);
        // Both checks must pass. Only then is a request built and the AdController, given 15 and
        // this fragment, set as the ad listener.
        if (settings.D() && settings.s()) {

            AdRequest.Builder adRequestConfig = new AdRequest.Builder();
            // The builder has no calls made on it, so the request carries only defaults.
            AdRequest adRequestHolder = new AdRequest(adRequestConfig);
            ((AdView) binding.adView).loadAd(adRequestHolder);
            ((AdView) binding.adView).setAdListener(new AdController(15, this));
        }
    }

    /**
     * Same range as the activity: day 1 of the given month to its last day, each turned into a day
     * count by HistoryRepository.dayOf.
     */
    public final void loadMonthData(CalendarDay date) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, date.getYear());
        // CalendarDay months start at 1 and Calendar.MONTH at 0, so month 12 becomes
        // Calendar.MONTH 11.
        calendar.set(Calendar.MONTH, date.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        // The zone offset is added so each local date counts as its own day number.
        long startOfMonth = HistoryRepository.dayOf(calendar);
        // For a 30-day month, day 1 moves to day 1 of the next month and then back to day 30.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        long endOfMonth = HistoryRepository.dayOf(calendar);

        ((ProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
        // The spinner is shown again for each month that is queried.
        // Bound to the view's lifecycle, so a destroyed view's observer goes with it.
        if (monthHistory != null) monthHistory.removeObservers(getViewLifecycleOwner());
        // The field now holds the new query, so the next call removes this query's observers.
        monthHistory = viewModel.repository.loadHistoryFromDB(startOfMonth, endOfMonth);
        monthHistory.observe(getViewLifecycleOwner(), new HistoryFragmentCallback(this, 3));
    }
}
