/*
 * Handles the log-meal screen's action buttons, with the action picked by the type given at
 * construction. Type 0 saves the logged meal, reloads that day's meals and passes the result to
 * MealResultCallback types 0 and 1. Type 1 asks for a name to save the selection as a favourite,
 * type 2 opens a time picker, and type 3 closes the screen. Any other type rewrites the edited
 * favourite from the current selection and stores it.
 */
package app.food.callbacks;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

import alert.AlertParams;
import app.data.FoodDao;
import app.data.MealInsertTask;
import dialog.AlertDialogBuilder;
import app.food.FoodItem;
import app.listener.WorkoutDialogClickListener;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;
import app.planner.TimeSetListener;
import app.task.DaoTask;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MealActionClickListener implements View.OnClickListener {
    public final int type;
    public final LogMealActivity activity;

    public MealActionClickListener(LogMealActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> {
                activity.hasChanges = false;
                FirebaseAnalytics.getInstance(activity).logEvent("click_done_scr_log_meal", new Bundle());
                // Needs activity.meal to be set; the selection list replaces the meal's foods
                // before the insert.
                activity.meal.setFoods((List) activity.viewModel.selectedMeals.getValue());
                FoodDao dao = activity.viewModel.repository.dao;
                MealRecord meal = activity.meal;
                // Insert the meal, then reload the day's meals on the main thread
                Completable insert = Completable.fromCallable(new DaoTask(dao, 4, meal));
                Single<Object> saved = insert.andThen(activity.viewModel.getMealsForDate(activity.meal.date));
                // subscribeOn puts both the insert and the reload query on an io thread, while
                // observeOn delivers the list to the callback on the main thread, where it can
                // touch views.
                Single<Object> source = saved.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                source.subscribe(new MealResultCallback(activity, 0), new MealResultCallback(activity, 1));
            }
            case 1 -> {
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_log_meal", new Bundle());
                // With nothing selected there is nothing to save, so only a message is shown.
                if (((List) activity.viewModel.selectedMeals.getValue()).isEmpty()){
                    Toast.makeText(activity, activity.getString(R.string.msg_no_meal_success), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    String title = activity.getString(R.string.txt_input_meal_name);
                    AlertParams alertParams = builder.params;
                    alertParams.title = title;
                    EditText editText = new EditText(activity);
                    // The name field starts with the name for the meal's type, using mealType as
                    // an index into mealNames.
                    editText.setText(activity.mealNames[activity.meal.mealType]);
                    LinearLayout linearLayout = new LinearLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.gravity = Gravity.CENTER;
                    // Margins are in pixels, not dp.
                    params.setMargins(10, 10, 10, 30 );
                    editText.setLayoutParams(params);
                    linearLayout.addView(editText);
                    alertParams.view = linearLayout;
                    builder.setPositiveButton(activity.getString(R.string.txt_save), new WorkoutDialogClickListener(1));
                    // A null listener still closes the dialog when cancel is pressed.
                    builder.setNegativeButton(activity.getString(R.string.txt_cancel), null);
                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    // The positive button's listener set above is replaced on show by
                    // DialogShowListener.
                    dialog.setOnShowListener(new DialogShowListener(editText, activity, dialog));
                    dialog.show();
                }
            }

            case 2 -> {
                TimePickerDialog.OnTimeSetListener listener = new TimeSetListener(1, activity);
                // The stored time must look like "HH:mm". For "08:30" the picker opens at 8 and 30
                // in 24-hour mode, and a non-number throws.
                String[] split = activity.meal.time.split(":");
                TimePickerDialog dialog = new TimePickerDialog(activity, listener,Integer.parseInt(split[0]), Integer.parseInt(split[1]), true);
                dialog.show();
            }
            case 3 -> {
                activity.finish();
            }
            default -> {
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_favorite_scr_log_meal", new Bundle());
                FavoriteMealRecord editMeal = activity.editMeal;
                List<FoodItem> items = (List<FoodItem>) activity.viewModel.selectedMeals.getValue();
                // A favourite without a food list gets an empty one, so the clear and addAll below
                // can run.
                if (editMeal.foodList == null) {
                    editMeal.foodList = new ArrayList<>();
                }
                editMeal.foodList.clear();
                editMeal.foodList.addAll(items);
                // Rebuild the favourite's summary text and calories from the selected foods
                editMeal.energy = 0;
                editMeal.descriptions = "";
                for (FoodItem item : editMeal.foodList) {
                    editMeal.descriptions = editMeal.descriptions + item.getName() + ", ";
                    // Calories come from the first ingredient entry whatever unitIndex is, so 200
                    // calories at serving size 1.5 add 300. Names are joined as "Rice, Egg, " with
                    // a trailing separator.
                    editMeal.energy = item.ingredients.get(0).calories.floatValue() * item.servingSize + editMeal.energy;
                }
                // The write is queued on the database executor, and the screen closes without
                // waiting for it.
                RecipeDatabase.databaseExecutor.execute(new MealInsertTask(activity.viewModel.repository, activity.editMeal, 0));
                activity.finish();
            }
        }
    }
}
