/*
 * Routes clicks from many unrelated views through one listener class. The mode chosen at
 * construction picks a branch in onClick, and target is cast to the type that branch expects, so a
 * mode and target that don't match fail with a ClassCastException on the first click. The branches
 * cover a reminder time picker, cancelling a dialog on an outside touch, a dialog's buttons, date
 * and calendar pickers, a drawer menu, a toolbar and a meal confirmation dialog. Any other mode is
 * treated as a preference click.
 */
package app.planner;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.NavigationMenuItemView;
import com.talnotec.hiphop.hiphopworkout.activity.MealDetailActivity;
import com.talnotec.hiphop.hiphopworkout.fragment.ReminderFragment;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

import actions.ClickAction;
import alert.AlertParams;
import alert.DialogController;
import app.ui.dispatch.ExpandedItemHolder;
import dialog.AlertDialogBuilder;
import handlers.DialogChoiceListener;
import menu.MenuEntry;
import navmenu.DrawerMenuAdapter;
import navmenu.DrawerMenuPresenter;
import screen.ScreenController;
import app.sheet.CancelFlagsBottomSheetDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the listener's whole life.
     */
    public final int mode;
    /**
     * The object the chosen branch acts on; its runtime type must match mode, because each branch
     * casts it without checking.
     */
    public final Object target;

    public ActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only the dialog-button branch fills this, with a copy of the pressed button's stored
        // message.
        Message message = null;
        // Only the drawer-menu branch uses this; it stays 1 unless the click checked no item, and
        // 0 skips the menu view refresh.
        int updateMenuFlag = 1;
        switch (mode) {
            case 0:
                {
                    ReminderFragment fragment = (ReminderFragment) target;
                    fragment.getClass();
                    // The picker opens at the current time. The final true selects the 24-hour
                    // view.
                    new TimePickerDialog(fragment.getActivity(), new TimeSetListener(0, fragment), Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                            Calendar.getInstance().get(Calendar.MINUTE), true).show();
                    return;
                }
            case 1:
                {
                    CancelFlagsBottomSheetDialog dialog = (CancelFlagsBottomSheetDialog) target;
                    // Nothing happens unless the dialog can be cancelled and is on screen.
                    if (dialog.cancelable && dialog.isShowing()) {
                        // The theme's close-on-touch-outside attribute is read only on the first
                        // click and cached in the dialog; a theme without the attribute counts as
                        // true.
                        if (!dialog.closeOnTouchOutsideSet) {
                            TypedArray array = dialog.getContext()
                                    .obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                            dialog.closeOnTouchOutside = array.getBoolean(0, true);
                            // recycle hands the TypedArray back to the framework, so the value
                            // must be read before this.
                            array.recycle();
                            dialog.closeOnTouchOutsideSet = true;
                        }
                        if (dialog.closeOnTouchOutside) {
                            dialog.cancel();
                        }
                    }
                    return;
                }
            case 2:
                {
                    ScreenController host = (ScreenController) target;
                    host.result = 2;
                    host.activity.finish();
                    return;
                }
            case 3:
                {
                    com.google.android.material.datepicker.MaterialCalendarSelector picker = (com.google.android.material.datepicker.MaterialCalendarSelector) target;
                    int state = picker.calendarSelector;
                    // Flips the selector between states 1 and 2; any other state is left
                    // unchanged.
                    if (state == 2) {
                        picker.setSelector(1);
                    } else if (state == 1) {
                        picker.setSelector(2);
                    }
                    return;
                }
            case 4:
                {
                    com.google.android.material.datepicker.MaterialDatePickerToggle picker = (com.google.android.material.datepicker.MaterialDatePickerToggle) target;
                    Button button = picker.confirmButton;
                    // Confirm is enabled only once the date selection is complete.
                    button.setEnabled(picker.getDateSelector().isSelectionComplete());
                    return;
                }
            case 5:
                {
                    MaterialCalendarView calendar = (MaterialCalendarView) target;
                    // Only the two arrow buttons move the calendar; a click from any other view
                    // does nothing.
                    if (view == calendar.buttonFuture) {
                        calendar.goToNext();
                    } else if (view == calendar.buttonPast) {
                        calendar.goToPrevious();
                    }
                    return;
                }
            case 6:
                {
                    DialogController dialogInfo = (DialogController) target;
                    Message positiveMessage;
                    // A button whose stored message is null sends nothing of its own.
                    // Message.obtain sends a copy, so the stored original is still there for later
                    // clicks.
                    if (view == dialogInfo.positiveButton && (positiveMessage = dialogInfo.positiveMessage) != null) {
                        message = Message.obtain(positiveMessage);
                    } else {
                        Message negativeMessage;
                        if (view == dialogInfo.negativeButton && (negativeMessage = dialogInfo.negativeMessage) != null) {
                            message = Message.obtain(negativeMessage);
                        } else if (view == dialogInfo.neutralButton) {
                            Message neutralMessage = dialogInfo.neutralMessage;
                            if (neutralMessage != null) {
                                message = Message.obtain(neutralMessage);
                            }
                        }
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // Runs for every button, even one without a message: a message with what=1
                    // carrying the dialog always goes to the handler last.
                    dialogInfo.handler.obtainMessage(1, dialogInfo.dialog).sendToTarget();
                    return;
                }
            case 7:
                {
                    NavigationMenuItemView menuView = (NavigationMenuItemView) view;
                    DrawerMenuPresenter menuPresenter = (DrawerMenuPresenter) target;
                    DrawerMenuAdapter menuAdapter = menuPresenter.adapter;
                    if (menuAdapter != null) {
                        // Adapter updates are suspended while the menu performs the item's action
                        // and are turned back on right after; both steps skip a null adapter.
                        menuAdapter.updateSuspended = true;
                    }
                    MenuEntry itemData = new MenuEntry(menuView.getItemData());
                    boolean handled = menuPresenter.menu.performItemAction(itemData, menuPresenter, 0);
                    // The adapter's checked item moves only when the action was handled and the
                    // item is checkable; otherwise the flag drops to 0.
                    if (itemData != null && itemData.isCheckable() && handled) {
                        menuPresenter.adapter.setCheckedItem(itemData);
                    } else {
                        updateMenuFlag = 0;
                    }
                    DrawerMenuAdapter menuAdapter2 = menuPresenter.adapter;
                    if (menuAdapter2 != null) {
                        menuAdapter2.updateSuspended = false;
                    }
                    // The menu view is refreshed only when the checked item changed above, after
                    // updates have been turned back on.
                    if (updateMenuFlag != 0) {
                        menuPresenter.updateMenuView();
                    }
                    return;
                }
            case 8:
                ((ClickAction) target).perform();
                return;
            case 9:
                {
                    ((Toolbar) target).collapseActionView();
                    return;
                }
            case 10:
                {
                    MealDetailActivity activity = (MealDetailActivity) target;
                    activity.getClass();
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    // The message is the first string, the day number and the second string joined
                    // by single spaces; day 3 gives first + " 3 " + second.
                    String text = activity.getString(2132017457) + " " + activity.dayNumber + " " + activity.getString(2132017444);
                    AlertParams params = builder.params;
                    params.message = text;
                    // OK runs the choice listener in mode 3 for this activity. Cancel is given no
                    // listener of its own.
                    DialogChoiceListener confirm = new DialogChoiceListener(3, activity);
                    Context context = params.context;
                    params.positiveText = context.getText(android.R.string.ok);
                    params.positiveListener = confirm;
                    params.negativeText = context.getText(android.R.string.cancel);
                    params.negativeListener = null;
                    builder.show();
                    return;
                }
            default:
                ((Preference) target).performClick();
                return;
        }
    }
}
