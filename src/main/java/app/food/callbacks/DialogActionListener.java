/*
 * Handles dialog button clicks for three activities; the kind passed to the constructor picks the
 * branch and fixes what types owner and payload must have. Kind 0 acts on a logged meal in
 * FoodActivity, and kind 1 drops a food from LogMealActivity's view model. Kind 2 passes a
 * FoodItem, and any other kind a FavoriteMealRecord, to a task run on
 * RecipeDatabase.databaseExecutor for MyFoodActivity.
 */
package app.food.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import app.food.FoodItem;
import androidx.appcompat.app.AppCompatActivity;
import app.data.FoodDao;
import app.data.DatabaseTask;
import app.data.MealInsertTask;
import app.data.RecipeDeleteCallable;
import app.db.MealDaoHolder;
import app.model.FavoriteMealRecord;
import app.model.MealRecord;
import app.ui.callback.ActionCallback;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch; a kind paired with the wrong owner or payload type fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    public final AppCompatActivity owner;
    public final Object payload;

    public DialogActionListener(AppCompatActivity owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object payload = this.payload;
        AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0: {
                FoodActivity activity = (FoodActivity) owner;
                activity.getClass();
                MealRecord meal = (MealRecord) payload;
                // which is the tapped item's index: 0 opens the meal for editing, 1 runs the date
                // and meal-type callable and reloads the day, and any other index does nothing.
                if (which != 0) {
                    if (which == 1) {
                        long date = meal.date;
                        Long mealDate = date;
                        FoodDao dao = activity.viewModel.repository.dao;
                        dao.getClass();
                        RecipeDeleteCallable callable = new RecipeDeleteCallable(dao, mealDate, meal.mealType);
                        // The delete is chained with the meals-for-date query and built with the
                        // main-thread scheduler and Schedulers.io(). Errors go to
                        // Functions.ON_ERROR_MISSING.
                        Completable action = Completable.fromCallable(callable);
                        Single<Object> source = activity.viewModel.getMealsForDate(date);
                        // andThen subscribes to the date query only after the callable completes,
                        // so the list passed to ActionCallback is read after the callable's
                        // change.
                        Single<Object> first = action.andThen(source);
                        Scheduler scheduler = AndroidSchedulers.mainThread();
                        Single<Object> observable = first.observeOn(scheduler).subscribeOn(Schedulers.io());
                        // ActionCallback gets the activity, the code 17 and the meal's date, and
                        // receives the reloaded result on the main thread.
                        ActionCallback callback = new ActionCallback(activity, 17, mealDate);
                        Consumer<Throwable> consumer = Functions.ON_ERROR_MISSING;
                        observable.subscribe(callback, consumer);
                    }
                } else {
                    Intent intent = new Intent(activity, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    // The meal travels to LogMealActivity as Gson JSON under the key MEAL, so that
                    // screen must parse the same shape.
                    bundle.putString("MEAL", new Gson().toJson(meal));
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: {
                LogMealActivity activity = (LogMealActivity) owner;
                // hasChanges is set true on every removal, whatever the view model then does with
                // the item.
                activity.hasChanges = true;
                activity.viewModel.removeMeal((FoodItem) payload);
                break;
            }
            case 2: {
                MealDaoHolder holder = ((MyFoodActivity) owner).viewModel.repository;
                holder.getClass();
                // The delete runs on RecipeDatabase.databaseExecutor, not inside the click handler.
                RecipeDatabase.databaseExecutor.execute(new DatabaseTask(holder, (FoodItem) payload, 1));
                break;
            }
            default: {
                MealDaoHolder holder = ((MyFoodActivity) owner).viewModel.repository;
                holder.getClass();
                // Follows the same pattern as kind 2, but uses MealInsertTask with a
                // FavoriteMealRecord payload, also in mode 1.
                RecipeDatabase.databaseExecutor.execute(new MealInsertTask(holder, (FavoriteMealRecord) payload, 1));
                break;
            }
        }
    }
}
