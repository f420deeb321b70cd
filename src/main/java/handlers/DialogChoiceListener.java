/*
 * Dialog click handler whose kind selects the action and whose target is the object the action
 * works on. Every kind and every button runs the same branch, which treats target as a
 * MealDetailActivity.
 */
package handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.talnotec.hiphop.hiphopworkout.activity.MealDetailActivity;

/**
 * Dialog button handler. Kind 3 is OK of the "complete day" prompt of MealDetailActivity: it marks
 * the diet day done (IS_DONE_DIET&lt;day&gt;) and closes the screen.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogChoiceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
            default: {
                MealDetailActivity activity = (MealDetailActivity) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) SettingsHelper.getInstance(activity).v;
                // The key joins the prefix and the day number, so day 5 sets IS_DONE_DIET5, the
                // key that DietDayAdapter reads to show the check.
                editor.putBoolean("IS_DONE_DIET" + activity.dayNumber, true);
                // commit writes synchronously, so the flag is stored before the screen closes.
                editor.commit();
                activity.finish();
                break;
            }
        }
    }
}
