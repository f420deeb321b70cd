/*
 * Plain exercise record that travels between Android components as a Parcel. writeToParcel writes
 * the nine fields in declaration order, the Parcel constructor reads them back in that same order,
 * and CREATOR is the hook the platform calls to rebuild single instances and arrays.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exercise catalogue entry. id is also its position in the catalogue list; unit is "s" for a timed
 * exercise and "" for repetitions; premiumLevel 1 marks a premium exercise; video is the raw
 * resource name of its clip, videoUrl the clip of the detail's Animation tab ("video_demo") and
 * paramText the YouTube id of its Video tab ("param1"), empty when there is none.
 */
public class Exercise implements Parcelable {

    public int id;
    public int index;
    public String name;
    public String description;
    public String unit;
    public int premiumLevel;
    public String video;
    public String videoUrl;
    public String paramText;

    public Exercise() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field on
     * one side only shifts every later read and corrupts the rebuilt object.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        index = in.readInt();
        name = in.readString();
        description = in.readString();
        unit = in.readString();
        premiumLevel = in.readInt();
        video = in.readString();
        videoUrl = in.readString();
        paramText = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(index);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(unit);
        dest.writeInt(premiumLevel);
        dest.writeString(video);
        dest.writeString(videoUrl);
        dest.writeString(paramText);
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
