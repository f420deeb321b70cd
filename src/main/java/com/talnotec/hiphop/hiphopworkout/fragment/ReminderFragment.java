/*
 * Lists stored reminders in a one-column grid and edits their repeat days through a dialog.
 * onCreate gets the DatabaseHelper singleton. onCreateView loads the day names and wires the add
 * button. onViewCreated copies every reminder from the database into the adapter's list.
 * showEditDialog copies a reminder's day bitmask into repeatMask and builds one checkbox per bit.
 * Each checkbox gets a ReminderDayCheckListener that holds this fragment and its index, and the
 * save button gets a ReminderDialogListener holding the reminder. logReminderEvent reports a
 * reminder's time and repeat days to Firebase Analytics.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import dialog.AlertDialogBuilder;

import app.planner.ReminderDayCheckListener;
import app.planner.ReminderDialogListener;
import app.planner.ItemAdapter;
import app.planner.ActionClickListener;

import app.model.Reminder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;

import alert.AlertParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import database.DatabaseHelper;

import androidx.preference.PreferenceManager;

public class ReminderFragment extends Fragment {

    /**
     * This is the day mask for the open dialog. Bit i stands for the day at checkBoxIds[i]. The
     * initial 127 is binary 1111111, which sets all seven days.
     */
    public int repeatMask = 127;
    public DatabaseHelper reminderDatabase;
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Indexed by bit position in logReminderEvent, so it needs at least seven entries in the same
     * order as checkBoxIds.
     */
    public String[] dayNames;
    public AlertDialogBuilder dialog;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Array order defines the bit order: index 0, the Monday box, is bit 0, and index 6, the
     * Sunday box, is bit 6.
     */
    public final int[] checkBoxIds = { R.id.dialog_cb_mon, R.id.dialog_cb_tue, R.id.dialog_cb_wed,
        R.id.dialog_cb_thu, R.id.dialog_cb_fri, R.id.dialog_cb_sat, R.id.dialog_cb_sun
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.menu_reminders);
        reminderDatabase = DatabaseHelper.getInstance(getContext());
        context = getContext();
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        PreferenceManager.getDefaultSharedPreferences(context).edit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        recyclerView = view.findViewById(R.id.reminder_recycle);
        dayNames = getResources().getStringArray(R.array.days_of_week);

        view.findViewById(R.id.button_add_alarm).setOnClickListener(new ActionClickListener(0, this));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A span count of 1 makes the grid behave as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new ItemAdapter(this);
        recyclerView.setAdapter(adapter);
        ArrayList<Reminder> reminders = reminderDatabase.getAllReminders();
        // The adapter's list is filled in place, so adapter.data must be an ArrayList. Clearing it
        // first keeps a recreated view from showing each reminder twice.
        ArrayList items = (ArrayList) adapter.data;
        items.clear();
        items.addAll(reminders);
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, a reminder with repeatDays 5 (binary 101) opens with the Monday and Wednesday
     * boxes checked.
     */
    public final void showEditDialog(final Reminder reminder) {
        // Being an int copy, later changes to repeatMask leave reminder.repeatDays untouched.
        repeatMask = reminder.repeatDays;
        dialog = new AlertDialogBuilder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_day_picker, null);
        dialog.params.view = view;
        // Bit i of the mask is set when the reminder repeats on day i
        for (int i = 0; i < checkBoxIds.length; i++) {
            // Each box is checked before its listener is attached, so setting the initial state
            // does not trigger a ReminderDayCheckListener.
            boolean repeat = ((repeatMask >> i) & 0b1) == 1;
            ((CheckBox) view.findViewById(checkBoxIds[i])).setChecked(repeat);
            ((CheckBox) view.findViewById(checkBoxIds[i])).setOnCheckedChangeListener(new ReminderDayCheckListener(this, i));
        }
        dialog.setNegativeButton(getString(R.string.cancel), null);
        dialog.setPositiveButton(getString(R.string.save), new ReminderDialogListener(this, reminder, 0));
        dialog.show();
    }

    public final void logReminderEvent(Reminder reminder) {
        Bundle params = new Bundle();
        params.putString("time", reminder.time);
        int repeatDays = reminder.repeatDays;
        // Every selected day is followed by ", ". For example, mask 5 gives dayNames[0] + ", " +
        // dayNames[2] + ", ", and mask 0 gives an empty string.
        StringBuffer repeat = new StringBuffer();
        // Only the low seven bits are read, so any higher bits in repeatDays are ignored.
        for (int i = 0; i < 7; i++) {
            if ((repeatDays >> i & 1) == 1) {

                repeat.append(dayNames[i]);
                repeat.append(", ");
            }
        }
        params.putString("repeat", repeat.toString());
        FirebaseAnalytics.getInstance(getContext()).logEvent("add_scr_reminder", params);
    }

}
