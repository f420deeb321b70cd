/*
 * Room entity for one workout record that can also be passed between screens as a Parcelable. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * selected is @Ignore, so it is neither stored in the table nor written to the parcel, and it
 * comes back false.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** One finished (or quit) workout; dateId is the day since the epoch, duration in seconds. */
@Entity(tableName = "HistoryItem")
public class HistoryItem implements Parcelable {

    /**
     * Room treats an id of 0 as unset and assigns a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "start_time")
    public long startTime;
    @ColumnInfo(name = "end_time")
    public long endTime;
    public String name;
    public int calories;
    public int duration;
    /**
     * Links the item to HistoryDate.date; DateWithItems groups items by this value.
     */
    public long dateId;
    public String start;
    public boolean passed;
    @ColumnInfo(name = "program_id")
    public int programId;
    @ColumnInfo(name = "day_index")
    public int dayIndex;
    @Ignore
    public boolean selected;

    public HistoryItem() {
    }

    @Ignore
    protected HistoryItem(Parcel in) {
        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        name = in.readString();
        calories = in.readInt();
        duration = in.readInt();
        dateId = in.readLong();
        start = in.readString();
        // The boolean travels as one byte: true is written as 1, and any non-zero byte reads back
        // as true.
        passed = in.readByte() != 0;
        programId = in.readInt();
        dayIndex = in.readInt();
    }

    public int getCalories() {
        return calories;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, so a new field has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(name);
        dest.writeInt(calories);
        dest.writeInt(duration);
        dest.writeLong(dateId);
        dest.writeString(start);
        dest.writeByte((byte) (passed ? 1 : 0));
        dest.writeInt(programId);
        dest.writeInt(dayIndex);
    }

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
