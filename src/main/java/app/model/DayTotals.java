/*
 * A Room entity with one row per day, keyed by date, so a second row for the same day collides on
 * the primary key. Fields map to columns prefixed day_, with carbs as day_carbon and calories as
 * day_energy. Room builds rows through the empty constructor. The date constructor is @Ignore'd,
 * so only code that creates a new day uses it, and every total starts at 0.
 */
package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** Nutrition totals of one day (date = days since the epoch). */
@Entity(tableName = "DayMeal")
public class DayTotals {

    @PrimaryKey
    public long date;
    @ColumnInfo(name = "day_carbon")
    public float carbs;
    @ColumnInfo(name = "day_protein")
    public float protein;
    @ColumnInfo(name = "day_energy")
    public float calories;
    @ColumnInfo(name = "day_fat")
    public float fat;
    @ColumnInfo(name = "day_fiber")
    public float fiber;
    @ColumnInfo(name = "day_potassium")
    public float potassium;
    @ColumnInfo(name = "day_vitamin_a")
    public float vitaminA;
    @ColumnInfo(name = "day_vitamin_c")
    public float vitaminC;
    @ColumnInfo(name = "day_calcium")
    public float calcium;
    @ColumnInfo(name = "day_iron")
    public float iron;
    @ColumnInfo(name = "day_saturated_fat")
    public float saturatedFat;
    @ColumnInfo(name = "day_sodium")
    public float sodium;

    public DayTotals() {
    }

    @Ignore
    public DayTotals(long date) {
        this.date = date;
    }
}
