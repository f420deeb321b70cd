/*
 * Parcelable description of a plan as listed in the catalogue. It only carries data: the public
 * fields are filled by whoever builds the object. writeToParcel and the Parcel constructor move
 * all thirteen fields in one fixed order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plan metadata. type 1 = weekly plan, 2 = single workout, 3 = custom workout; accessType 2 =
 * premium plan. planFile names the day list under assets/plan/ (or a saved custom plan file).
 */
public class WorkoutPlan implements Parcelable {

    public int id;
    public String name;
    public String description;
    /**
     * Held as text, unlike the integer duration of HistoryItem.
     */
    public String duration;
    public String image;
    public String demo;
    public int level;
    public String planFile;
    public String subtitle;
    public String summary;
    public int type;
    public int totalDays;
    public int accessType;

    public WorkoutPlan() {
    }

    protected WorkoutPlan(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        duration = in.readString();
        image = in.readString();
        demo = in.readString();
        level = in.readInt();
        planFile = in.readString();
        subtitle = in.readString();
        summary = in.readString();
        type = in.readInt();
        totalDays = in.readInt();
        accessType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field. Strings and ints are
     * interleaved, so swapping a string with an int misaligns every field read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(duration);
        dest.writeString(image);
        dest.writeString(demo);
        dest.writeInt(level);
        dest.writeString(planFile);
        dest.writeString(subtitle);
        dest.writeString(summary);
        dest.writeInt(type);
        dest.writeInt(totalDays);
        dest.writeInt(accessType);
    }

    public static final Creator<WorkoutPlan> CREATOR = new Creator<WorkoutPlan>() {
        @Override
        public WorkoutPlan createFromParcel(Parcel in) {
            return new WorkoutPlan(in);
        }

        @Override
        public WorkoutPlan[] newArray(int size) {
            return new WorkoutPlan[size];
        }
    };
}
