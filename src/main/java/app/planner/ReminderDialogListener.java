/*
 * Runs a reminder dialog's button: mode 0 stores the reminder and sets its alarm, and any other
 * mode cancels its alarm and deletes its row. Both paths then reload every reminder from the
 * database into the adapter's list and tell the adapter it changed.
 */
package app.planner;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.model.Reminder;
import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;
import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;

import java.util.ArrayList;

public final class ReminderDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReminderFragment fragment;
    public final Reminder reminder;

    public ReminderDialogListener(ReminderFragment fragment, Reminder reminder, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                try {
                    // The alarms of the days stored so far go first (a new reminder has none),
                    // then the day mask is copied in before storing, so changes made with the day
                    // checkboxes take effect only on save.
                    AlarmReceiver.cancelAlarm(fragment.context, reminder);
                    reminder.repeatDays = fragment.repeatMask;
                    // An id of -1 marks a reminder not yet stored, as the time picker creates it.
                    // The id returned by the insert is written back, so saving the same object
                    // again updates that row instead of adding another.
                    if (reminder.id == -1) {
                        reminder.id = fragment.reminderDatabase.insertReminder(reminder);
                    } else fragment.reminderDatabase.updateReminder(reminder);
                    AlarmReceiver.scheduleAlarm(fragment.context, reminder);
                    ArrayList list = fragment.reminderDatabase.getReminders();
                    // The adapter's own list is cleared and refilled in place, so the adapter
                    // keeps the same list object and only needs the change notice.
                    ArrayList items = (ArrayList) fragment.adapter.data;
                    items.clear();
                    items.addAll(list);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.logReminderEvent(reminder);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                AlarmReceiver.cancelAlarm(fragment.context, this.reminder);
                ((SQLiteDatabase) fragment.reminderDatabase.db).delete("reminder", "id = " + this.reminder.id, null);
                ArrayList reminders = fragment.reminderDatabase.getReminders();
                ArrayList adapterItems = (ArrayList) fragment.adapter.data;
                adapterItems.clear();
                adapterItems.addAll(reminders);
                fragment.adapter.notifyDataSetChanged();
        }
    }
}
