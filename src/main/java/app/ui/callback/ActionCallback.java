/*
 * One Rx Consumer class serves three meal-write results. kind chooses the host's type and how
 * captured is read: a Long date, a Dialog or an EditText.
 */
package app.ui.callback;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Results of meal writes, picked by kind: 17 FoodActivity after a meal was deleted (the day's
 * remaining meals rebuild the day totals of the captured date), 18 LogMealActivity after a
 * favourite meal was saved (the captured name dialog closes), 19 LogMealActivity when saving it
 * failed (the captured name field shows the error).
 */
public final class ActionCallback implements Consumer<Object> {
    public final Activity host;
    public final int kind;
    public final Object captured;

    public ActionCallback(Activity host, int kind, Object captured) {
        this.host = host;
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 17: {
                FoodActivity activity = (FoodActivity) host;
                // value is the list the delete stream emits and captured is the day it belongs to;
                // both are handed on so the day totals can be rebuilt.
                activity.viewModel.saveDayTotals((List) value, (Long) captured);
                break;
            }
            // Runs only after the insert succeeded, closing the naming dialog before showing the
            // toast.
            case 18: {
                ((Dialog) captured).dismiss();
                Toast.makeText(host, "Saved!", Toast.LENGTH_SHORT).show();
                break;
            }
            // Any unknown kind also lands here and casts captured to EditText.
            case 19:
            default: {
                // A favourite meal is keyed by its name, so a failed insert means the name is taken.
                ((EditText) captured).setError("Insert Fail!");
                break;
            }
        }
    }
}
