/*
 * Handles the two actions on a reminder row. Mode 0 opens the host fragment's edit dialog for the
 * reminder. Any other mode first asks for confirmation, and on OK hands the reminder to a
 * ReminderDialogListener in mode 1. The host is the adapter's host, cast to ReminderFragment.
 */
package app.planner;

import android.view.View;

import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;

import alert.AlertParams;
import dialog.AlertDialogBuilder;
import app.model.Reminder;

public final class ReminderClickListener implements View.OnClickListener {
    public final int mode;
    public final Reminder item;
    public final ItemAdapter adapter;

    public ReminderClickListener(ItemAdapter adapter, Reminder item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((ReminderFragment) adapter.host).showEditDialog(item);
                return;
            default:
                {
                    ReminderFragment fragment = (ReminderFragment) adapter.host;
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getContext());
                    String message = fragment.getString(2132017461);
                    builder.params.message = message;
                    // Cancel gets no listener, so it takes no action on the reminder.
                    builder.setNegativeButton(fragment.getString(android.R.string.cancel), null);
                    builder.setPositiveButton(fragment.getString(android.R.string.ok), new ReminderDialogListener(fragment, item, 1));
                    builder.show();
                    return;
                }
        }
    }
}
