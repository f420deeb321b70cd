/*
 * Tests the workout history screen and supplies helpers that HistoryFragmentTest reuses. save and
 * clearHistory write through the history repository on a separate thread and join it, so the rows
 * exist before any screen is built. await then polls the main looper until the query results have
 * arrived. rows lays out the recycler view and collects its texts, and day formats an epoch day
 * the way section headers show it. The tests cover the month list, picking a day, clearing
 * everything, ordering by day, and how today's cell uses the local date when the default zone's
 * date differs from UTC's.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.hiphop.hiphopworkout.R;
import history.HistoryRepository;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import model.HistoryDate;
import model.HistoryItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /** Saves a workout of day (days since the epoch) as the workout screen does. */
    public static void save(long day, String name) throws InterruptedException {
        // The writes below run on their own thread, off the main thread where Room does not allow
        // database access by default. join makes the caller continue only after both calls have
        // returned.
        HistoryRepository repository = new HistoryRepository((Application) RuntimeEnvironment.getApplication());
        HistoryItem item = new HistoryItem();
        item.name = name;
        item.dateId = day;
        // startTime is midnight UTC of the day and endTime is 65 s later. For example, day 1 gives
        // 86_400_000 and 86_465_000.
        item.startTime = TimeUnit.DAYS.toMillis(day);
        item.endTime = item.startTime + 65_000;
        Thread writer = new Thread(() -> {
            repository.saveItem(item);
            repository.insertDate(new HistoryDate(day));
        });
        writer.start();
        writer.join();
    }

    /** Empties the history, which outlives a test in this JVM. */
    @After
    public void clear() throws InterruptedException {
        clearHistory();
    }

    public static void clearHistory() throws InterruptedException {
        // deleteAll runs on its own thread and is joined, for the same reason as in save.
        Thread writer = new Thread(new HistoryRepository((Application) RuntimeEnvironment.getApplication())::deleteAll);
        writer.start();
        writer.join();
    }

    /** Lets Room's background queries finish and their results reach the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of a 20 ms sleep plus a looper idle, about 4 s in all. The condition
        // is checked before each round, so one that already holds costs nothing; if it never
        // holds, the assert fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Unlike FoodTestKit.texts, this one keeps hidden and empty text views, so invisible labels
     * and empty strings appear too.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The header of a day's section, as the screen writes it. */
    static String day(long epochDay) {
        // Formats in UTC to match save, which stores UTC midnight; for example, epoch day 0 gives
        // 01/01/1970.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(TimeUnit.DAYS.toMillis(epochDay));
    }

    /** A zone whose date differs from UTC's right now, whatever the hour. */
    static String zoneOffTheUtcDate() {
        // Etc/GMT IDs use inverted signs, so Etc/GMT-14 is UTC+14. From 10:00 UTC onward, UTC+14
        // is already on the next date (11:00 UTC is 01:00 there). Before 10:00 UTC, UTC-12 is
        // still on the previous date (09:00 UTC is 21:00 the day before).
        return ZonedDateTime.now(ZoneOffset.UTC).getHour() >= 10 ? "Etc/GMT-14" : "Etc/GMT+12";
    }

    /** Taps today's cell of the calendar. */
    static void tapToday(MaterialCalendarView calendar) {
        int cell = 0;
        // Walks the cells until one holds today, with no upper bound, so the displayed month must
        // contain today.
        while (!CalendarDay.today().equals(calendar.getDayAt(cell))) {
            cell++;
        }
        calendar.getDayView(cell).performClick();
    }

    static List<String> rows(RecyclerView list) {
        // Measuring and laying out in a fixed 1000 × 3000 box makes the recycler view create and
        // bind its item views before their texts are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return texts(list, new ArrayList<>());
    }

    /** Month list of today's workout, a day tap without workouts, then clear all after confirming. */
    @Test
    public void showsMonthPicksDayAndClears() throws Exception {
        // Today is counted in UTC days, matching the UTC midnight that save stores.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        save(today, "Abs - Day 1");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        // The two items are the day's header and the workout row.
        await(() -> list.getAdapter().getItemCount() == 2);
        String date = day(today);
        List<String> shown = rows(list);
        assertTrue(shown.toString(), shown.contains(date) && shown.contains("Abs - Day 1"));

        MaterialCalendarView calendar = activity.findViewById(R.id.calendar_view);
        // Picks an enabled cell whose day of month is at least two away from today's, so the tap
        // cannot land on the saved day.
        int other = 0;
        while (!calendar.getDayView(other).isEnabled()
                || Math.abs(calendar.getDayAt(other).getDay() - CalendarDay.today().getDay()) < 2) {
            other++;
        }
        calendar.getDayView(other).performClick();
        TextView empty = activity.findViewById(R.id.txt_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        // Clearing needs confirming. Today is then tapped again, and the test waits until the
        // progress view is gone and the list is empty.
        shadowOf(activity).clickMenuItem(R.id.clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapToday(calendar);
        View progress = activity.findViewById(R.id.progress_history);
        await(() -> progress.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** A month's list groups the workouts by day, newest day first; days of other months stay out. */
    @Test
    public void monthListGroupsByDayNewestFirst() throws Exception {
        // Uses the previous month. Its 3rd day holds A and its 10th holds B and C. "Older" falls
        // five days before the month's first day, outside the month, so the five items are two
        // headers and three workouts.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        long third = first.plusDays(2).toEpochDay();
        long tenth = first.plusDays(9).toEpochDay();
        save(third, "A");
        save(tenth, "B");
        save(tenth, "C");
        save(first.minusDays(5).toEpochDay(), "Older");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        MaterialCalendarView calendar = activity.findViewById(R.id.calendar_view);
        // This button moves the calendar back one month, to the month saved above.
        calendar.buttonPast.performClick();
        RecyclerView list = activity.findViewById(R.id.rv_history);
        await(() -> list.getAdapter().getItemCount() == 5);
        List<String> shown = rows(list);
        // retainAll drops every other text, so only the headers and names are compared, in order.
        shown.retainAll(Arrays.asList("A", "B", "C", "Older", day(third), day(tenth)));
        assertEquals(Arrays.asList(day(tenth), "B", "C", day(third), "A"), shown);
    }

    /** Where the local date is not UTC's, today's cell shows the workouts of today's local date. */
    @Test
    public void tappedDayIsTheLocalDate() throws Exception {
        // The default zone is process-wide, so it is restored in finally; otherwise it would leak
        // into later tests.
        TimeZone zone = TimeZone.getDefault();
        String local = zoneOffTheUtcDate();
        TimeZone.setDefault(TimeZone.getTimeZone(local));
        try {
            // The local date in the chosen zone differs from UTC's, so save stores a day that
            // UTC-based code would not call today.
            long today = LocalDate.now(ZoneId.of(local)).toEpochDay();
            save(today, "Local day");
            HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_history);
            await(() -> list.getAdapter().getItemCount() == 2);
            tapToday(activity.findViewById(R.id.calendar_view));
            View progress = activity.findViewById(R.id.progress_history);
            await(() -> progress.getVisibility() == View.GONE);
            List<String> shown = rows(list);
            assertTrue(shown.toString(), shown.contains(day(today)) && shown.contains("Local day"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
