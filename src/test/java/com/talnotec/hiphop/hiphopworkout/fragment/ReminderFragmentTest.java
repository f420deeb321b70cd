/*
 * Drives the reminders screen of FitnessActivity under Robolectric the way a user would: the
 * drawer opens it, the add button leads through a time picker and then a days dialog, and each
 * row's switch, time text and delete icon act on the stored reminder. After each step the test
 * checks three views of one reminder that must agree: what DatabaseHelper returns, the alarms
 * ShadowAlarmManager holds, and the texts the RecyclerView binds. Dialogs are found with
 * ShadowDialog.getLatestDialog, so the click that opens one must come before that lookup, and
 * idle() must follow each confirmation so posted work has finished.
 */
package com.talnotec.hiphop.hiphopworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Reminder;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import database.DatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {

    /**
     * Runs every task queued on the main looper, so work posted by clicks and dialog buttons (list
     * refreshes, the next dialog) is done before the next lookup or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The list is not laid out on its own here, so it is measured at an exact width of 720 with
     * unbounded height and laid out at that size, which binds its rows. With no reminders it has
     * no children and null comes back, which the delete check relies on. Call it again after every
     * change, since an earlier row view may have been rebound or removed.
     */
    private static View firstRow(FitnessActivity activity) {
        RecyclerView list = activity.findViewById(R.id.reminder_recycle);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    /** Drawer -> Reminders; add 07:30 without Sunday, switch off/on, edit days, delete. */
    @Test
    public void addToggleEditAndDeleteReminderFromDrawer() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.favoriteFragment, 0);
        idle();
        assertEquals("Reminders", activity.getTitle().toString());
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        DatabaseHelper db = DatabaseHelper.getInstance(activity);

        activity.findViewById(R.id.button_add_alarm).performClick();
        // The add button opens a time picker first; updateTime sets 07:30 before the positive
        // button confirms it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the time opens the days dialog with every day checked, so one click on Sunday
        // unchecks just that day.
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) days.findViewById(R.id.dialog_cb_sun)).performClick();
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Bit i of repeatDays is day i of the dialog, Monday being bit 0, so Monday to Saturday
        // give 1+2+4+8+16+32 = 63 and Sunday's bit, 64, is absent.
        Reminder stored = db.getAllReminders().get(0);
        assertEquals("07:30", stored.time);
        assertEquals(63, stored.repeatDays);
        assertEquals(1, stored.enabled);
        // One alarm is armed per set day bit: six here.
        assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
        View row = firstRow(activity);
        assertEquals("07:30", ((TextView) row.findViewById(R.id.txt_reminder_name)).getText().toString());
        // Each day name is followed by a comma and a space, the last one included.
        assertEquals("Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, ",
                ((TextView) row.findViewById(R.id.txt_reminder_days)).getText().toString());

        // Switching off must cancel all six alarms and store enabled 0; switching back on re-arms
        // the same six and stores 1.
        Switch onOff = row.findViewById(R.id.switch_alarm);
        assertTrue(onOff.isChecked());
        onOff.performClick();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(0, db.getAllReminders().get(0).enabled);
        onOff.performClick();
        assertEquals(6, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(1, db.getAllReminders().get(0).enabled);

        // Edit days: the dialog opens with the stored days; keep only Monday.
        row.findViewById(R.id.txt_reminder_time).performClick();
        days = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is checked from the stored mask 63: Monday on, Sunday off.
        assertTrue(((CheckBox) days.findViewById(R.id.dialog_cb_mon)).isChecked());
        assertFalse(((CheckBox) days.findViewById(R.id.dialog_cb_sun)).isChecked());
        // Clicking the five still-checked days from Tuesday to Saturday unchecks them, leaving
        // mask 1, Monday alone.
        int[] others = {R.id.dialog_cb_tue, R.id.dialog_cb_wed, R.id.dialog_cb_thu, R.id.dialog_cb_fri, R.id.dialog_cb_sat};
        for (int id : others) {
            ((CheckBox) days.findViewById(id)).performClick();
        }
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, db.getAllReminders().get(0).repeatDays);
        assertEquals("Monday, ", ((TextView) firstRow(activity).findViewById(R.id.txt_reminder_days)).getText().toString());

        // Delete asks first; OK removes the row, the stored reminder and its alarm.
        firstRow(activity).findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(db.getAllReminders().isEmpty());
        assertEquals(null, firstRow(activity));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    /** Deleting a switched-off reminder re-arms none of its alarms when its row is reused. */
    @Test
    public void deletedReminderStaysDisarmed() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.favoriteFragment, 0);
        idle();
        // Adds a 07:00 and an 08:00 reminder, confirming the days dialog unchanged each time, so
        // both keep every day.
        for (int hour : new int[] {7, 8}) {
            activity.findViewById(R.id.button_add_alarm).performClick();
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(hour, 0);
            ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // The 07:00 reminder fills the first row, as the later check shows when 08:00 takes its
        // place. Its switch is turned off before the delete, so its alarms are already cancelled
        // and nothing may arm them again while the row is reused for 08:00.
        View row = firstRow(activity);
        row.findViewById(R.id.switch_alarm).performClick();
        row.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("08:00", ((TextView) firstRow(activity).findViewById(R.id.txt_reminder_name)).getText().toString());
        // Request codes are the reminder id times ten plus the day bit, so dividing by ten gives
        // the id: id 2 on Sunday, bit 6, has code 26 and yields 2. Every alarm left must belong to
        // the reminder that remains.
        int left = DatabaseHelper.getInstance(activity).getAllReminders().get(0).id;
        for (ScheduledAlarm alarm : shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            assertEquals(left, shadowOf(alarm.operation).getRequestCode() / 10);
        }
    }
}
