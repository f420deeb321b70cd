/*
 * When the dialog is confirmed, deletes the my_workout row with the stored id, reloads all
 * workouts into the list adapter and shows a toast.
 */
package app.listener;

import app.ui.adapter.MyWorkoutAdapter;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;

import java.util.ArrayList;

public final class DeleteWorkoutClickListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final int workoutId;
    public DeleteWorkoutClickListener(MyWorkoutActivity activity, int workoutId) {
        this.activity = activity;
        this.workoutId = workoutId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SQLiteDatabase) activity.workoutRepository.database).delete("my_workout", "id = " + workoutId, null);
        MyWorkoutAdapter adapter = activity.workoutAdapter;
        ArrayList workouts = activity.workoutRepository.getWorkouts();
        ArrayList items = adapter.plans;
        // The adapter's own list is cleared and refilled in place rather than replaced, and
        // notifyDataSetChanged then redraws it; the reload runs after the delete, so the removed
        // row is absent.
        items.clear();
        items.addAll(workouts);
        adapter.notifyDataSetChanged();
        Toast.makeText(activity, "Deleted this workout!", Toast.LENGTH_SHORT).show();
    }
}
