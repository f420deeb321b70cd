/*
 * Handles a row click for one of three lists, chosen by kind: 0 updates the language selection in
 * LanguageAdapter, 1 opens a day from a week grid or offers the next day, and any other kind logs
 * an analytics event and opens a diet day's meals. target holds the adapter or holder that the
 * branch casts to. index is the row position captured when the listener was built.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.MealDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

import androidx.appcompat.app.AlertDialog;
import app.listener.ListItemClickListener;
import diet.DietDayAdapter;
import dialog.AlertDialogBuilder;
import model.LanguageItem;

public final class DayClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; the constructor that takes a LanguageAdapter always sets 0.
     */
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The LanguageItem argument is not stored; only the adapter and the row position are kept.
     */
    public DayClickListener(LanguageAdapter target, int index, LanguageItem item) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        switch (this.kind) {
            case 0: {
                LanguageAdapter adapter = (LanguageAdapter) target;
                // Clicking the row that is already selected changes nothing. Otherwise the whole
                // list is rebound, so the old and new rows swap their check icons.
                if (index != adapter.selected) {
                    adapter.selected = index;
                    adapter.activity.getClass();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                WeekDayHolder holder = (WeekDayHolder) target;
                // -1 means the holder is no longer bound to a position, and the click is ignored.
                if (holder.getAdapterPosition() != -1) {
                    int dayOffset = holder.getAdapterPosition() * 7;
                    // index becomes a 1-based day number across weeks: a holder at position 2 with
                    // index 3 gives 3 + 1 + 14 = 18.
                    index = index + 1 + dayOffset;
                    WeekActivity activity = holder.adapter.activity;
                    if (activity != null) {
                        int completedDays = activity.currentDay;
                        // Only days up to completedDays open directly (openDay takes the 0-based
                        // index). A later day shows a dialog that offers day completedDays + 1 instead.
                        if (index <= completedDays) {
                            activity.openDay(index - 1);
                        } else {
                            // Any exception while building or showing the dialog is printed and
                            // swallowed, so the click then has no visible effect.
                            try {
                                AlertDialog dialog = new AlertDialogBuilder(activity, 2132082974).create();
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                View dialogView = LayoutInflater.from(activity).inflate(2131558523, null);
                                Button button = dialogView.findViewById(2131361970);
                                // The label ends with completedDays + 1, so 17 completed days
                                // gives 18.
                                button.setText("Go " + activity.getString(2132017457) + " " + (completedDays + 1));
                                button.setOnClickListener(new ListItemClickListener(activity, dialog, completedDays));
                                dialog.setView(dialogView);
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            }
            default: {
                DietDayAdapter adapter = (DietDayAdapter) target;
                adapter.getClass();
                Context activity = (DietActivity) adapter.activity;
                activity.getClass();
                Bundle bundle = new Bundle();
                // The analytics event carries the 0-based index while the DAY extra below is
                // 1-based, so index 0 logs DayIndex 0 and opens DAY 1.
                bundle.putInt("DayIndex", index);
                FirebaseAnalytics.getInstance(activity).logEvent("click_diet_day_scr_diet", bundle);
                Intent intent = new Intent(activity, MealDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("DAY", index + 1);
                intent.putExtras(extras);
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Used for the other kinds; nothing checks that target matches the cast its kind makes in
     * onClick.
     */
    public DayClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
