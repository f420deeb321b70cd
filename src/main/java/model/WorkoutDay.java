/*
 * Parcelable day of a plan that holds its exercises in order. addAction hands out ids from nextId,
 * and nextId is parcelled with the list, so a day read back from a parcel keeps numbering where it
 * left off.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.ExerciseAction;

import java.util.ArrayList;

/** One day of a plan: its name and its exercises in order (an empty list is a rest day). */
public class WorkoutDay implements Parcelable {

    public String name;
    public int order;
    public int nextId;
    public ArrayList<ExerciseAction> actions = new ArrayList<>();

    public WorkoutDay() {
    }

    protected WorkoutDay(Parcel in) {
        name = in.readString();
        order = in.readInt();
        nextId = in.readInt();
        actions = in.createTypedArrayList(ExerciseAction.CREATOR);
    }

    /** Appends an action and gives it the day's next id. */
    public void addAction(ExerciseAction action) {
        // Post-increment: with nextId 3, the action gets id 3 and nextId becomes 4. Actions added
        // to the list directly keep their own id and do not move the counter.
        action.id = nextId++;
        actions.add(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeInt(nextId);
        // Written as a typed list and read back with ExerciseAction.CREATOR in the constructor, at
        // the same position.
        dest.writeTypedList(actions);
    }

    public static final Creator<WorkoutDay> CREATOR = new Creator<WorkoutDay>() {
        @Override
        public WorkoutDay createFromParcel(Parcel in) {
            return new WorkoutDay(in);
        }

        @Override
        public WorkoutDay[] newArray(int size) {
            return new WorkoutDay[size];
        }
    };
}
