/*
 * Receives a picked time and uses target according to kind. Kind 0 casts it to a ReminderFragment
 * and opens the edit dialog for a new reminder at that time. Any other kind casts it to a
 * LogMealActivity and writes the time into its view and its meal.
 */
package app.planner;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import app.model.Reminder;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public TimeSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (kind) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) target;
                Calendar calendar = Calendar.getInstance();
                // The date and seconds keep their current values.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                Reminder reminder = new Reminder();
                // The text comes from the fragment's timeFormat, so that pattern decides how the
                // reminder's time is stored.
                reminder.time = reminderFragment.timeFormat.format(calendar.getTime());
                // All seven days selected
                reminder.repeatDays = 127;
                reminder.enabled = 1;
                // An id of -1 makes the save listener insert the reminder instead of updating a
                // row.
                reminder.id = -1;
                reminderFragment.showEditDialog(reminder);
                return;
            default:
                LogMealActivity logMealActivity = (LogMealActivity) target;
                // Zero-padded 24-hour text: hour 7 and minute 5 give "07:05".
                String formatTime = String.format("%02d:%02d", hour, minute);
                ((TextView) logMealActivity.binding.timeView).setText(formatTime);
                logMealActivity.meal.time = formatTime;
        }
    }
}
