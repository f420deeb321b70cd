/*
 * Page-change listener that acts only when a page is selected, dispatching on kind. Kind 0 toggles
 * ExerciseDetailActivity's native ad frame, kind 1 moves a MaterialCalendarView to the selected
 * month, and any other kind saves the ShoppingListActivity page. The scroll callbacks do nothing.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.hiphop.hiphopworkout.activity.ShoppingListActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.ExerciseDetailActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class TabSelectionListener implements ViewPager.OnPageChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;
    public TabSelectionListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onPageScrolling(int position, float offset) {}

    private final void onPageScrollEnded(int position, float offset) {}

    private final void onPageScrollStarted(int position, float offset) {}

    @Override
    public final void onPageScrollStateChanged(int position) {
        switch(kind) {
            default:
        }
    }

    private final void onPageStarted(int position) {}

    @Override
    public final void onPageSelected(int position) {
        switch(kind) {
            case 0:
                final ExerciseDetailActivity activity = (ExerciseDetailActivity) target;
                // Page 1 always hides the frame. Other pages show it only when both the
                // preferences check and the native_exercise_detail remote flag are true; otherwise
                // its visibility stays as it was.
                if (position == 1) {
                    activity.binding.nativeAdFrame.setVisibility(View.GONE);
                } else if (activity.preferences.D() && FirebaseRemoteConfig.getInstance().getBoolean("native_exercise_detail"))
                    activity.binding.nativeAdFrame.setVisibility(View.VISIBLE);
                break;
            case 1:
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) target;
                // Keep the outgoing month before currentMonth is replaced by the month of the newly selected
                // page.
                materialCalendarView.titleChanger.previousMonth = materialCalendarView.currentMonth;
                // The month comes from the adapter's range for the new position. updateUi runs
                // before the listener is told, and no call is made when monthListener is null.
                materialCalendarView.currentMonth = materialCalendarView.adapter.rangeIndex.getItem(position);
                materialCalendarView.updateUi();
                CalendarDay calendarDay = materialCalendarView.currentMonth;
                OnMonthChangedListener monthListener = materialCalendarView.monthListener;
                if (monthListener != null) {
                    monthListener.onMonthChanged(calendarDay);
                }
                break;
            default:
                // The selected position is committed under PAGER_SAVED on every page change, so it
                // is written synchronously each time.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) ((ShoppingListActivity) target).settings.v;
                editor.putInt("PAGER_SAVED", position);
                editor.commit();
        }
    }

    private final void onPageReset(int position) {}

    private final void onPageStopped(int position) {}

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {}
}
