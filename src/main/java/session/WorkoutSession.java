/*
 * Keeps a plan's days with one of them selected by dayIndex. Every per-day query reads
 * days.get(dayIndex), so dayIndex must point at an existing day before any of them is called.
 */
package session;

import app.model.Exercise;
import app.model.ExerciseAction;

import com.google.android.gms.internal.ads.PlanRepository;

import model.WorkoutDay;

import java.util.ArrayList;

/**
 * Working copy of a plan shown in the preview screen: the plan's days, the day being shown, the
 * exercise catalogue (indexed by exercise id) and the day's actions as first loaded.
 */
public class WorkoutSession {

    public PlanRepository store;
    public ArrayList<WorkoutDay> days = new ArrayList<>();
    public int dayIndex;
    /**
     * Looked up by position, with the exercise id used as the index.
     */
    public ArrayList<Exercise> exercises = new ArrayList<>();
    public ArrayList<ExerciseAction> defaultActions = new ArrayList<>();

    public WorkoutSession() {
    }

    public ExerciseAction getAction(int position) {
        return days.get(dayIndex).actions.get(position);
    }

    public int getActionCount() {
        return days.get(dayIndex).actions.size();
    }

    public int getExerciseCount() {
        // Each action is one exercise entry, so this gives the same count as getActionCount.
        return getActionCount();
    }

    /** Seconds for the day: a timed exercise counts its seconds, a repetition two seconds. */
    public int getTotalDuration() {
        int total = 0;
        for (ExerciseAction action : days.get(dayIndex).actions) {
            // An id past the end of the catalogue finds no exercise, and the action is then
            // counted as repetitions.
            Exercise exercise = action.exerciseId < exercises.size() ? exercises.get(action.exerciseId) : null;
            // For example, an action of amount 30 whose unit contains "s" adds 30, while an action
            // of amount 12 with any other unit adds 24.
            if (exercise != null && exercise.unit != null && exercise.unit.contains("s")) {
                total += action.amount;
            } else {
                total += action.amount * 2;
            }
        }
        return total;
    }
}
