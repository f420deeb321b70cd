/*
 * Holds the history screen's views in final fields set once: a MaterialCalendarView, a
 * RecyclerView list, a ProgressBar and a TextView for the empty state.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/** View binding of the history calendar screen (layout activity_history). */
public final class ActivityHistoryBinding {
    public final RelativeLayout root;
    public final MaterialCalendarView calendarView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Views are stored as passed, with no null checks and no change to their visibility.
     */
    public ActivityHistoryBinding(RelativeLayout root, MaterialCalendarView calendarView, ProgressBar progressBar,
            RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.calendarView = calendarView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
