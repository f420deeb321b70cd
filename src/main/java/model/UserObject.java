/*
 * Room entity keyed by date, so a second entry for the same day replaces the first under INSERT OR
 * REPLACE.
 */
package model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One body measurement (table UserObject of user_database): day, weight and height. */
@Entity(tableName = "UserObject")
public class UserObject {
    @PrimaryKey
    public long date;
    public float weight;
    public float height;

    public UserObject() {
    }
}
