/*
 * Saves the current food selection as a named favourite when the name dialog's positive button is
 * pressed. An empty name sets an error on the field and leaves the dialog open. Otherwise it
 * builds a FavoriteMealRecord, inserts it through the DAO on an io thread and delivers the outcome
 * on the main thread to ActionCallback types 18 and 19. The subscribeOn step is written out by
 * hand with RxJava internals.
 */
package app.food.callbacks;

import android.view.View;
import android.widget.EditText;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import java.util.List;

import app.async.SubscribeOnMaybeObserver;
import app.data.FoodDao;
import app.food.FoodItem;
import app.model.FavoriteMealRecord;
import app.runnable.TaskRunnable;
import app.task.DaoTask;
import app.ui.callback.ActionCallback;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.schedulers.Schedulers;

public final class SaveMealClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText nameInput;
    public final LogMealActivity activity;

    public SaveMealClickListener(EditText editText, LogMealActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.nameInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(activity.getString(R.string.msg_input_name_success));
        } else {
            String mealName = nameInput.getText().toString();
            // Names of non-null foods are joined with a trailing separator, as in "Rice, Egg, ".
            StringBuilder detail = new StringBuilder();
            List<FoodItem> list = (List<FoodItem>) activity.viewModel.selectedMeals.getValue();
            for (FoodItem item : list) {
                if (item != null) {
                    detail.append(item.getName() + ", ");
                }
            }
            // The calorie total is the one MealResultCallback last computed for the selection.
            FavoriteMealRecord meal = new FavoriteMealRecord(mealName, detail.toString(), activity.totalCalories, list);
            FoodDao dao = activity.viewModel.repository.dao;
            // If the task returns null, the Maybe completes empty, which runs only the no-op
            // completion action.
            Maybe<Object> source = Maybe.fromCallable(new DaoTask(dao, 5, meal));
            Maybe<Object> observeOn = source.observeOn(AndroidSchedulers.mainThread());
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            MaybeCallbackObserver<Object> observer = new MaybeCallbackObserver<>(new ActionCallback(activity, 18, dialog), new ActionCallback(activity, 19, nameInput), Functions.EMPTY_ACTION);
            // Runs the insert on the background scheduler and delivers the result on the main thread
            try {
                SubscribeOnMaybeObserver parent = new SubscribeOnMaybeObserver(observer);
                // Linking the observer to the parent first lets disposing the observer cancel the
                // parent.
                DisposableHelper.setOnce(observer, parent);
                Disposable handle = scheduler.scheduleDirect(new TaskRunnable(parent, 8, observeOn));
                SequentialDisposable task = parent.task;
                // Storing the scheduled handle in the parent's task lets disposal also cancel the
                // pending io work.
                DisposableHelper.replace(task, handle);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }
}
