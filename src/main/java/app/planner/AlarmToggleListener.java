/*
 * Keeps a reminder's alarm and its stored status in step with its switch. Turning the switch on
 * schedules the alarm and stores status 1; turning it off cancels the alarm and stores 0. Both the
 * context and the database come from the adapter's host, which must be a ReminderFragment.
 */
package app.planner;

import android.widget.CompoundButton;

import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;
import com.talnotec.hiphop.hiphopworkout.receiver.AlarmReceiver;

import app.model.Reminder;

public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemAdapter adapter;
    public final Reminder item;

    public AlarmToggleListener(ItemAdapter adapter, Reminder item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            AlarmReceiver.scheduleAlarm(((ReminderFragment) adapter.host).context, item);
            ((ReminderFragment) adapter.host).reminderDatabase.updateStatus(item.id, 1);
        } else {
            AlarmReceiver.cancelAlarm(((ReminderFragment) adapter.host).context, item);
            ((ReminderFragment) adapter.host).reminderDatabase.updateStatus(item.id, 0);
        }
    }
}
