package app.planner;

import android.widget.CompoundButton;

import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;

/**
 * Keeps one bit per day in the fragment's repeatMask, so dayIndex 3 is bit value 8. Indices
 * 0 to 6 cover the 127 mask that new reminders start with.
 */
public final class ReminderDayCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderFragment fragment;
    public final int dayIndex;

    public ReminderDayCheckListener(ReminderFragment fragment, int dayIndex) {
        this.fragment = fragment;
        this.dayIndex = dayIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggle this day's bit in the selected days mask
        if (isChecked) {
            fragment.repeatMask |= (1 << dayIndex);
        } else {
            fragment.repeatMask &= ~(1 << dayIndex);
        }
    }
}
