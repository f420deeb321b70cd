/*
 * Tests the history screen shown as a fragment inside the main activity. The fragment is opened
 * through the navigation drawer's menu item and found through the navigation host. The tests
 * browse months with the calendar's arrows and check how today's cell uses the local date. It
 * reuses save, await, rows, tapToday and clearHistory from HistoryActivityTest, and clears the
 * history after each test because it would otherwise outlive the test in the JVM.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.history;

import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.await;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.clearHistory;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.rows;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.save;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.tapToday;
import static com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivityTest.zoneOffTheUtcDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.main.FitnessActivity;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    @After
    public void clear() throws InterruptedException {
        clearHistory();
    }

    /** Drawer "History" opens the fragment: this month's workout, none next month, back again. */
    @Test
    public void drawerHistoryBrowsesMonths() throws Exception {
        // Saves a workout for today, counted in UTC days.
        save(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), "Arms - Day 2");
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction fires the drawer item as a tap would. The fragment change is
        // delivered through the main looper, so await polls until the host's primary fragment is
        // the history fragment.
        drawer.getMenu().performIdentifierAction(R.id.historyFragment, 0);
        await(() -> current(activity) instanceof HistoryFragment);
        // The root is fetched only once the fragment is current, and the later awaits read views
        // under it.
        View root = current(activity).getView();
        RecyclerView list = root.findViewById(R.id.rv_history);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(rows(list).contains("Arms - Day 2"));

        MaterialCalendarView calendar = root.findViewById(R.id.calendar_view);
        // Next month has no workouts, so the list empties and the empty text shows. Going back one
        // month brings back the header and workout.
        calendar.buttonFuture.performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_empty).getVisibility());
        calendar.buttonPast.performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Where the local date is not UTC's, today's cell shows the workouts of today's local date. */
    @Test
    public void tappedDayIsTheLocalDate() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        String local = zoneOffTheUtcDate();
        // The same zone switch as in HistoryActivityTest, restored in finally because the default
        // zone is shared by the whole process.
        TimeZone.setDefault(TimeZone.getTimeZone(local));
        try {
            save(LocalDate.now(ZoneId.of(local)).toEpochDay(), "Local day");
            FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.historyFragment, 0);
            await(() -> current(activity) instanceof HistoryFragment);
            View root = current(activity).getView();
            RecyclerView list = root.findViewById(R.id.rv_history);
            await(() -> list.getAdapter().getItemCount() == 2);
            tapToday(root.findViewById(R.id.calendar_view));
            // The item count may already be 2 before the tap, so the test waits for the progress
            // view to hide instead.
            await(() -> root.findViewById(R.id.progress_history).getVisibility() == View.GONE);
            assertTrue(rows(list).contains("Local day"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * The navigation host's child fragment manager records the displayed destination as its
     * primary navigation fragment.
     */
    private static Fragment current(FitnessActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
