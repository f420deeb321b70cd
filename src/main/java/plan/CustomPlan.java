/*
 * Holds a custom workout as a list of days and turns it into JSON text, with one object per day
 * holding its name and an ordered array of exercise id and amount pairs.
 */
package plan;

import app.model.ExerciseAction;

import model.WorkoutDay;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Editable body of a custom workout: its days, saved in the same JSON shape as the plan files. */
public class CustomPlan {

    public ArrayList<WorkoutDay> days = new ArrayList<>();

    public CustomPlan() {
    }

    public ExerciseAction getAction(int dayIndex, int actionIndex) {
        // Throws IndexOutOfBoundsException when either index is outside its list.
        return days.get(dayIndex).actions.get(actionIndex);
    }

    /** [{"name":..,"exercises":[{"actionId":..,"time":..}]}] */
    public String toJson() {
        // An empty days list gives "[]". One day named "Day 1" with a single action of id 3 and
        // amount 30 gives [{"name":"Day 1","exercises":[{"actionId":3,"time":30}]}].
        JSONArray dayArray = new JSONArray();
        try {
            for (WorkoutDay day : days) {
                JSONObject dayObject = new JSONObject();
                dayObject.put("name", day.name);
                JSONArray exerciseArray = new JSONArray();
                for (ExerciseAction action : day.actions) {
                    JSONObject exerciseObject = new JSONObject();
                    exerciseObject.put("actionId", action.exerciseId);
                    exerciseObject.put("time", action.amount);
                    exerciseArray.put(exerciseObject);
                }
                dayObject.put("exercises", exerciseArray);
                dayArray.put(dayObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dayArray.toString();
    }
}
