/*
 * Workout-day entry that can be parcelled and copied. The Parcel constructor and writeToParcel
 * move id, exerciseId and amount in the same order, and clone builds an independent copy so a day
 * can be edited without changing the original.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One exercise inside a workout day: the catalogue id and its seconds or repetitions. */
public class ExerciseAction implements Parcelable, Cloneable {

    public int id;
    public int exerciseId;
    public int amount;

    /**
     * id stays 0 here; only clone and the Parcel constructor set it.
     */
    public ExerciseAction(int exerciseId, int amount) {
        this.exerciseId = exerciseId;
        this.amount = amount;
    }

    protected ExerciseAction(Parcel in) {
        id = in.readInt();
        exerciseId = in.readInt();
        amount = in.readInt();
    }

    @Override
    public ExerciseAction clone() {
        // All three fields are ints, so the copy shares no state with this object.
        ExerciseAction copy = new ExerciseAction(exerciseId, amount);
        copy.id = id;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(exerciseId);
        dest.writeInt(amount);
    }

    public static final Creator<ExerciseAction> CREATOR = new Creator<ExerciseAction>() {
        @Override
        public ExerciseAction createFromParcel(Parcel in) {
            return new ExerciseAction(in);
        }

        @Override
        public ExerciseAction[] newArray(int size) {
            return new ExerciseAction[size];
        }
    };
}
