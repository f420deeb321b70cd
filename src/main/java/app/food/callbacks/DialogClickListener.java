/*
 * Handles a button press in the log-meal activity's confirmation dialog, choosing behaviour by the
 * type given at construction rather than by the pressed button. Type 0 saves whatever the activity
 * is editing. A logged meal is inserted and the day's meals reloaded, with MealResultCallback
 * types 2 and 3 reporting success or failure. A favourite is written on the database executor and
 * the activity closes at once. Every other type drops the edits and goes back.
 */
package app.food.callbacks;

import android.content.DialogInterface;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import java.util.List;

import app.data.FoodDao;
import app.data.MealInsertTask;
import app.model.MealRecord;
import app.task.DaoTask;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LogMealActivity activity;

    public DialogClickListener(LogMealActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The which-button argument is ignored; only type decides.
        switch (type) {
            case 0 -> {
                // Reset before leaving, so the pending-change flag that the portion listeners set
                // no longer reports edits.
                activity.hasChanges = false;
                if (activity.meal != null) {
                    activity.meal.setFoods((List) activity.viewModel.selectedMeals.getValue());
                    MealRecord meal = activity.meal;
                    FoodDao dao = activity.viewModel.repository.dao;
                    // Insert the meal, then reload the day's meals on the main thread
                    Completable insert = Completable.fromCallable(new DaoTask(dao, 4, meal));
                    Single<Object> saved = insert.andThen(activity.viewModel.getMealsForDate(activity.meal.date));
                    Single<Object> source = saved.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io());
                    source.subscribe(new MealResultCallback(activity, 2), new MealResultCallback(activity, 3));
                }
                if (activity.editMeal != null) {
                    activity.editMeal.foodList = (List) activity.viewModel.selectedMeals.getValue();
                    // The write is only queued, and finish runs without waiting for it.
                    RecipeDatabase.databaseExecutor.execute(new MealInsertTask(activity.viewModel.repository, activity.editMeal, 0));
                    activity.finish();
                }
            }
            default -> {
                activity.hasChanges = false;
                activity.onBackPressed();
            }
        }
    }
}
