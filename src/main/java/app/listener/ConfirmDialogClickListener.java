/*
 * Runs the confirming action of a dialog, chosen by kind: 0 resets a week plan's progress, 1
 * redraws a picker dialog, 2 clears diet completion flags, 3 saves a calorie target, and any other
 * kind clears history. Each branch casts target to the class its kind expects, then updates stored
 * state and refreshes the screen that owns it.
 */
package app.listener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.SettingsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.activity.DietActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.history.HistoryActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;
import com.talnotec.hiphop.hiphopworkout.utils.HistoryDatabase;

import history.HistoryRepository;
import picker.PickerDialogFragment;
import picker.PickerSelection;
import task.DeferredTask;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public ConfirmDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(kind) {
            default:
                HistoryActivity historyActivity = (HistoryActivity) target;
                FirebaseAnalytics.getInstance(historyActivity).logEvent("click_clear_history_scr_history_activity", new Bundle());
                HistoryRepository repository = historyActivity.viewModel.repository;
                // An analytics event is logged first; the clearing is then submitted to
                // HistoryDatabase.databaseWriteExecutor as DeferredTask kind 7 rather than run
                // inline.
                HistoryDatabase.databaseWriteExecutor.execute(new DeferredTask(7, repository));
                break;
            case 1:
                PickerDialogFragment fragment = (PickerDialogFragment) target;
                // The view is rebuilt with false and set only if the fragment currently has a
                // dialog; a pending selection, when present, is applied after the new view is in
                // place.
                View contentView = fragment.createContentView(false);
                Dialog dialog = fragment.dialog;
                if (dialog != null) {
                    dialog.setContentView(contentView);
                }

                PickerSelection selection = fragment.pendingSelection;
                if (selection != null) {
                    fragment.applySelection(selection);
                }
                break;
            case 2:
                DietActivity dietActivity = (DietActivity) target;
                SettingsHelper userSettings = dietActivity.userSettings;
                // The bound is inclusive, so 31 keys are reset, IS_DONE_DIET0 through
                // IS_DONE_DIET30, and commit runs once per key, writing each one synchronously.
                for (int i = 0; i <= 30; i++) {
                    String key = "IS_DONE_DIET" + i;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) userSettings.v;
                    editor.putBoolean(key, false);
                    editor.commit();
                }
                dietActivity.onRestart();
                break;
            case 3:
                FoodActivity foodActivity = (FoodActivity) target;
                int value = foodActivity.goalPicker.getValue();
                SettingsHelper settings = foodActivity.settings;
                // The picker value is committed under TARGET_CALORIES before the display is
                // refreshed. The bar takes totalCalories truncated to int, while the text rounds
                // it with %.0f: with 1234.7 and a goal of 2000 the bar shows 1234 and the text
                // reads 1235/2000 Cal.
                SharedPreferences.Editor editor = ((SharedPreferences.Editor) settings.v).putInt("TARGET_CALORIES", value);
                editor.commit();
                ((ProgressBar) foodActivity.binding.progressBar).setProgress((int) foodActivity.totalCalories);
                ((TextView) foodActivity.binding.calorieText).setText(String.format("%.0f/%d Cal", foodActivity.totalCalories, foodActivity.settings.getCalorieGoal()));
                break;
            case 0:
                WeekActivity weekActivity = (WeekActivity) target;
                // Progress for the plan's id goes back to 0 before setupUi rebuilds the screen.
                weekActivity.adsHelper.setPlanProgress(weekActivity.plan.id, 0);
                weekActivity.setupUi();
        }
    }
}
