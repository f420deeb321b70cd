/*
 * Room entity with a single column: the day number, stored as column date and used as the primary
 * key, so each day has at most one row.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A day with workouts, as whole days since the epoch. */
@Entity(tableName = "HistoryDate")
public class HistoryDate {

    @PrimaryKey
    @ColumnInfo(name = "date")
    public long days;

    public HistoryDate(long days) {
        this.days = days;
    }
}
