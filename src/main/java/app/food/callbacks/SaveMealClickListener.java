package app.food.callbacks;

import android.view.View;
import android.widget.EditText;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import java.util.List;

import app.async.CallableSource;
import app.async.CallbackObserver;
import app.async.ObserveOnSource;
import app.async.SubscribeOnObserver;
import app.check.NullChecks;
import app.data.FoodDao;
import app.disposable.DisposableHandle;
import app.disposal.DisposableUtil;
import app.disposal.SequentialHolder;
import app.food.FoodItem;
import app.mainthread.MainThreadSchedulers;
import app.model.FavoriteMealRecord;
import app.runnable.TaskRunnable;
import app.scheduler.TaskScheduler;
import app.schedulers.SchedulerPool;
import app.task.DaoTask;
import app.ui.callback.ActionCallback;

/**
 * Save handler for the favourite-meal name dialog. An empty name shows an error, and nothing is
 * saved.
 */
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
        // Only a completely empty name is refused. A name of spaces passes.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(activity.getString(R.string.msg_input_name_success));
        } else {
            String mealName = nameInput.getText().toString();
            StringBuilder detail = new StringBuilder();
            List<FoodItem> list = (List<FoodItem>) activity.viewModel.selectedMeals.getValue();
            // Every non-null name is followed by ", ", so Rice and Egg give "Rice, Egg, ". Null
            // entries are left out of the text but stay in the stored list.
            for (FoodItem item : list) {
                if (item != null) {
                    detail.append(item.getName() + ", ");
                }
            }
            // Calories come from the activity's last computed total, not from this list.
            FavoriteMealRecord meal = new FavoriteMealRecord(mealName, detail.toString(), activity.totalCalories, list);
            FoodDao dao = (FoodDao) activity.viewModel.database.value;
            CallableSource source = new CallableSource(new DaoTask(dao, 5, meal));
            ObserveOnSource observeOn = new ObserveOnSource(source, MainThreadSchedulers.mainThread());
            TaskScheduler scheduler = SchedulerPool.background;
            NullChecks.requireNonNull("scheduler is null", scheduler);
            // Success goes to callback 18 with the dialog. Errors go to callback 19 with the name
            // field.
            CallbackObserver observer = new CallbackObserver(new ActionCallback(activity, 18, dialog), new ActionCallback(activity, 19, nameInput));
            // Runs the insert on the background scheduler and delivers the result on the main thread
            try {
                // The parent is announced to the observer before scheduling, and the scheduled
                // handle is stored in it afterwards, so disposing the observer can cancel the
                // task.
                SubscribeOnObserver parent = new SubscribeOnObserver(observer);
                DisposableUtil.notifySubscribe(observer, parent);
                DisposableHandle handle = scheduler.scheduleDirect(new TaskRunnable(parent, 8, observeOn));
                SequentialHolder task = parent.task;
                DisposableUtil.replace(task, handle);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                android.support.v4.media.session.a_2.j(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        }
    }
}
