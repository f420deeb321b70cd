/*
 * Handles the positive button of the new-custom-workout dialog. It rebuilds the activity's
 * customPlan with one day per picker value and seeds the first two days, then checks that a name
 * was typed. With a name, it stores a my_workout row, sets the plan file name from the generated
 * id, writes the plan JSON under that name and opens CustomMyWorkoutActivity for the new id. With
 * an empty name, it only sets an error and returns, leaving the dialog open.
 */
package app.listener;

import app.model.ExerciseAction;
import model.WorkoutDay;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.datastore.preferences.protobuf.StringOutline;

import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.MyWorkoutActivity;

import androidx.appcompat.app.AlertDialog;
import db.DatabaseHelper;
import plan.CustomPlan;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;

public final class CreateCustomWorkoutClickListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker picker;
    public final EditText nameInput;
    public final AlertDialog dialog;
    public CreateCustomWorkoutClickListener(EditText input, NumberPicker picker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.picker = picker;
        this.nameInput = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CustomPlan plan = activity.customPlan;
        int value = picker.getValue();
        // The plan's days are replaced before the name is checked, so this happens even when the
        // click then returns on an empty name.
        plan.days = new ArrayList();
        for (int i = 0; i < value; i++) {
            WorkoutDay workoutDay = new WorkoutDay();
            workoutDay.name = "Custom";
            plan.days.add(workoutDay);
        }
        // level is never changed, so it is stored as 0.
        int level = 0;
        // Default exercises for the first two days of a new custom plan
        if (value > 0) {
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(17, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(21, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(37, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(16, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(22, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(36, 30));
            ((WorkoutDay) plan.days.get(0)).addAction(new ExerciseAction(20, 30));
        }
        // Seeding depends on the picker value: 0 leaves no days, 1 gives day 0 its seven actions,
        // 2 or more also gives day 1 two actions, and any further days stay empty. Every seeded
        // action passes 30 as its second argument.
        if (value > 1) {
            ((WorkoutDay) plan.days.get(1)).addAction(new ExerciseAction(19, 30));
            ((WorkoutDay) plan.days.get(1)).addAction(new ExerciseAction(25, 30));
        }
        EditText input = this.nameInput;
        if (input.getText().toString().isEmpty()) {
            // Sets a string resource as the field error and returns without saving or dismissing.
            input.setError(activity.getString(2132017485));
            return;
        }
        String nameText = input.getText().toString();
        // The insert and the follow-up update write the same millisecond timestamp.
        String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        int totalValue = picker.getValue();
        DatabaseHelper workoutRepository = activity.workoutRepository;
        ContentValues contentValues = new ContentValues();
        contentValues.put("time", time);
        contentValues.put("name", nameText);
        contentValues.put("plan", "custom_plan_1.json");
        contentValues.put("total", Integer.valueOf(totalValue));
        contentValues.put("image", "custom_workout.jpg");
        contentValues.put("type", Integer.valueOf(3));
        contentValues.put("level", Integer.valueOf(level));
        // insert returns the new row id as a long, cast to int here. The plan file name is built
        // from that id, so the row must exist before the update below can store the name.
        int newId = (int) ((SQLiteDatabase) workoutRepository.database).insert("my_workout", null, contentValues);
        String updatedPlan = StringUtils.concat(newId, "custom_plan_", ".json");
        DatabaseHelper workoutRepo = activity.workoutRepository;
        ContentValues updateValues = new ContentValues();
        updateValues.put("time", time);
        updateValues.put("plan", updatedPlan);
        ((SQLiteDatabase) workoutRepo.database).update("my_workout", updateValues, StringOutline.concat(newId, "id = "), null);
        // The JSON is written under the same id-based name that the row now holds, so the row and
        // the file match.
        String planJson = plan.toJson();
        activity.repository.writePlan(updatedPlan, planJson);
        // needsRefresh is set, and progress for the new id starts at 0 before
        // CustomMyWorkoutActivity is opened with CUSTOM_ID.
        activity.needsRefresh = true;
        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
        activity.preferences.setPlanProgress(newId, 0);
        Bundle extras = new Bundle();
        extras.putInt("CUSTOM_ID", newId);
        intent.putExtras(extras);
        activity.startActivity(intent);
        // The list is refreshed and the dialog dismissed only after the new screen has been
        // started.
        activity.setupWorkoutList();
        dialog.dismiss();
    }
}
