/*
 * Supplies the SQL text for a Room shared statement, picked by the kind given at construction.
 * SharedSQLiteStatement calls createQuery when it compiles the statement. Kinds 0 to 14 each map
 * to one fixed statement, and every other value falls to the default delete.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryCleanupStatement extends SharedSQLiteStatement {

    /**
     * Fixed for the object's life, so one instance always yields the same SQL.
     */
    public final int kind;

    public HistoryCleanupStatement(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM HistoryItem";
            case 1:
                return "DELETE FROM HistoryDate";
            case 2:
                return "update Food set isFavorite =? where id =?";
            case 3:
                return "delete from Meal where date =? and rep =?";
            case 4:
                // The twelve nutrient values take placeholders 1 to 12 in the order listed, and
                // date takes 13.
                return "update DayMeal set day_carbon =?, day_protein =?, day_fat =?,day_energy =?,day_fiber =?,day_potassium = ?, day_vitamin_a =?, day_vitamin_c =?, day_calcium =?, day_iron =?, day_saturated_fat =?, day_sodium =? where date =?";
            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 6:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 7:
                return "DELETE FROM WorkProgress";
            case 8:
                return "DELETE FROM workspec WHERE id=?";
            case 9:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 10:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 11:
                // The increment happens in SQL, so no read of the current count is needed.
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 12:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 13:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 14:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            default:
                // Deletes a row in states 2, 3 or 5 only when no dependency row names it as
                // prerequisite of a spec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
        }
    }
}
