/*
 * Shows a seven-day strip for the current week, starting on the user's chosen first day, and
 * observes saved history for those days. onViewCreated gets a fragment-scoped SharedViewModel and
 * the settings, runs updateViews, and then attaches WeekGoalClickListeners with codes 0 to 2 to
 * whichever of three views are present. updateViews finds the week start, builds the day names,
 * date numbers and today's index, and installs a new WeekGoalAdapter. It then observes the
 * repository's range for those seven days through a WeekProgressObserver tied to the view
 * lifecycle. A RESULT_OK reply to request 999 runs updateViews again.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import history.HistoryRepository;
import observer.WeekProgressObserver;

import app.ui.adapter.WeekGoalAdapter;

import app.planner.WeekGoalClickListener;

import viewmodel.SharedViewModel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.customui.SpanningLinearLayoutManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WeekGoalFragment extends Fragment {

    public SharedViewModel viewModel;
    public RecyclerView recyclerView;
    public WeekGoalAdapter adapter;
    public SettingsHelper prefs;
    public TextView startDayText, endDayText;
    public TextView weekTitleText, goalText;

    /**
     * Maps the stored FIRST_DAY_OF_WEEK index to a Calendar day constant. For example, 0 maps to
     * MONDAY (2), 1 to SATURDAY (7) and 2 to SUNDAY (1). A stored index outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] firstDayOffsets = { 2, 7, 1, 3, 4, 5, 6 };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 is handled here; any other request code goes only to super.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                updateViews();
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_week_goal, container, false);
        recyclerView = v.findViewById(R.id.recyclerView);
        startDayText = v.findViewById(R.id.week_start_day);
        endDayText = v.findViewById(R.id.week_end_day);
        weekTitleText = v.findViewById(R.id.week_title);
        goalText = v.findViewById(R.id.week_goal);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, not to its activity.
        viewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        // prefs must be assigned before updateViews runs, because updateViews reads
        // FIRST_DAY_OF_WEEK from it.
        prefs = new SettingsHelper(getContext(), 15);
        updateViews();

        // The week_end_day view is both the endDayText label and the click target for code 0.
        View endDayButton = view.findViewById(R.id.week_end_day);
        View previousWeekButton = view.findViewById(R.id.button_prev_week);
        if (endDayButton != null) {
            endDayButton.setOnClickListener(new WeekGoalClickListener(this, 0));
        }
        if (previousWeekButton != null) {
            previousWeekButton.setOnClickListener(new WeekGoalClickListener(this, 1));
        }
        View nextWeekButton = view.findViewById(R.id.button_next_week);
        if (nextWeekButton != null) {
            nextWeekButton.setOnClickListener(new WeekGoalClickListener(this, 2));
        }
    }

    public final void updateViews() {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        DateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        // An unset value gives 0, so the week starts on Monday.
        int firstDay = ((SharedPreferences) prefs.u).getInt("FIRST_DAY_OF_WEEK",0);
        calendar.setFirstDayOfWeek(firstDayOffsets[firstDay]);
        // Only the hour and minute are cleared. The strip uses only the calendar day, and
        // HistoryRepository.dayOf turns it into a day number.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Move back to the first day of the current week
        int offset = -(calendar.get(Calendar.DAY_OF_WEEK) - (calendar.getFirstDayOfWeek() % 7)) % 7;
        // Example with MONDAY first: Wednesday (4) gives -(4-2) = -2; Sunday (1) gives +1, which
        // becomes -(7-1) = -6, so both land on Monday.
        // With SATURDAY first (7 % 7 = 0) a Saturday gives -7 % 7 = 0, so the strip starts today.
        if (offset > 0) {
            offset = -(7-offset);
        }
        calendar.add(Calendar.DAY_OF_MONTH, offset);

        int currentPosition = 0;
        ArrayList<String> dayNames = new ArrayList<>();
        ArrayList<String> dates = new ArrayList<>();
        boolean[] goals = new boolean[7];
        // Whole days since the epoch of the strip's first local date, the zone offset added so a
        // local midnight counts as that date; the repository query below covers startDay to
        // startDay + 7.
        long startDay = HistoryRepository.dayOf(calendar);
        for (int i=0; i<7; i++){
            dayNames.add(dayFormat.format(calendar.getTime()));
            dates.add(dateFormat.format(calendar.getTime()));
            // Only the day of the month is compared. Seven consecutive days never repeat that
            // number, so this still finds today. For example, in a strip from the 29th to the 4th,
            // today on the 31st gives position 2.
            if(calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)){
                currentPosition = i;
            }
            calendar.add(Calendar.DAY_OF_MONTH,1);
            // Every entry starts false before the array is handed to the observer.
            goals[i] = false;
        }
        adapter = new WeekGoalAdapter();
        adapter.titles = dayNames;
        adapter.subtitles = dates;
        // Every enabled flag starts false.
        adapter.enabled = new boolean[10];
        adapter.fragment = this;
        adapter.selectedDay = currentPosition;
        adapter.notifyItemChanged(currentPosition);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new SpanningLinearLayoutManager(0));

        LiveData weekData = viewModel.repository.getByDayRange(startDay, 7L + startDay);
        // getViewLifecycleOwner() throws when the view is gone, so updateViews, including the call
        // from onActivityResult, must run only between onCreateView and the view's destruction.
        LifecycleOwner owner = getViewLifecycleOwner();
        // The observer is given this fragment, the first day number and the goals array built
        // above.
        weekData.observe(owner, new WeekProgressObserver(this, startDay, goals));


        // Code 3 is attached to the RecyclerView itself, separately from the three button codes.
        recyclerView.setOnClickListener(new WeekGoalClickListener(this, 3));
    }

}
