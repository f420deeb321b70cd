/*
 * Room delete and update adapter whose SQL and binding both depend on one kind fixed at
 * construction. createQuery returns the statement text, and bind fills its placeholders from one
 * entity in the order the SQL lists them. Each update sets every column, key included, then binds
 * the key again for its WHERE clause, so the key appears twice. Each delete binds only its key
 * columns.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.FavoriteMealRecord;
import model.FoodListConverter;
import food.BaseFood;
import app.food.FoodItem;
import app.model.DayTotals;
import app.model.MealRecord;
import model.HistoryItem;
import model.UserObject;

/**
 * kind selects the SQL, and bind binds the entity of that kind's table: HistoryItem (0, 1), Food (2),
 * Meal (3), MealFavorite (4, 6), DayMeal (5) and UserObject (7, 8).
 */
public final class HistoryWriteStatement extends EntityDeletionOrUpdateAdapter<Object> {

    /**
     * bind casts obj to the entity type for this kind, so passing a different entity throws
     * ClassCastException.
     */
    public final int kind;

    public HistoryWriteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 1:
                // Twelve placeholders: the eleven columns in order, then id again for the WHERE.
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `Food` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
            case 4:
                return "DELETE FROM `MealFavorite` WHERE `name` = ?";
            case 5:
                // Column order here is carbon, protein, energy, fat, and the kind 5 binding
                // mirrors it.
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
            case 6:
                return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
            case 7:
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            default:
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement preparedStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Deletes match on id alone.
                preparedStatement.bindLong(1, ((HistoryItem) obj).id);
                return;
            case 1: {
                HistoryItem item = (HistoryItem) obj;
                preparedStatement.bindLong(1, item.id);
                preparedStatement.bindLong(2, item.startTime);
                preparedStatement.bindLong(3, item.endTime);
                if (item.name == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, item.name);
                }
                preparedStatement.bindLong(5, item.calories);
                preparedStatement.bindLong(6, item.duration);
                preparedStatement.bindLong(7, item.dateId);
                if (item.start == null) {
                    preparedStatement.bindNull(8);
                } else {
                    preparedStatement.bindString(8, item.start);
                }
                // Stored as 1 or 0, and readers turn any nonzero value back into true.
                preparedStatement.bindLong(9, item.passed ? 1 : 0);
                preparedStatement.bindLong(10, item.programId);
                preparedStatement.bindLong(11, item.dayIndex);
                preparedStatement.bindLong(12, item.id);
                return;
            }
            case 3:
                // mealType fills the rep placeholder.
                preparedStatement.bindLong(1, ((MealRecord) obj).date);
                preparedStatement.bindLong(2, ((MealRecord) obj).mealType);
                return;
            case 5: {
                DayTotals day = (DayTotals) obj;
                // Order matters: totals[i] binds at i + 2. So carbs goes to 2 (day_carbon),
                // protein to 3, calories to 4 (day_energy), fat to 5 and sodium to 13, with date
                // at 1 and 14.
                float[] totals = {day.carbs, day.protein, day.calories, day.fat, day.fiber, day.potassium,
                        day.vitaminA, day.vitaminC, day.calcium, day.iron, day.saturatedFat, day.sodium};
                preparedStatement.bindLong(1, day.date);
                for (int i = 0; i < totals.length; i++) {
                    preparedStatement.bindDouble(i + 2, totals[i]);
                }
                preparedStatement.bindLong(14, day.date);
                return;
            }
            case 7:
                preparedStatement.bindLong(1, ((UserObject) obj).date);
                return;
            case 8: {
                UserObject user = (UserObject) obj;
                // date binds at 1 for the SET and again at 4 for the WHERE.
                preparedStatement.bindLong(1, user.date);
                preparedStatement.bindDouble(2, user.weight);
                preparedStatement.bindDouble(3, user.height);
                preparedStatement.bindLong(4, user.date);
                return;
            }
            case 2:
                BaseFood foodItem = (FoodItem) obj;
                // getId is boxed. A null id binds NULL, and in SQL WHERE id = NULL matches no row,
                // so nothing is deleted.
                if (foodItem.getId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindLong(1, foodItem.getId());
                }
                return;
            case 4:
                String name = ((FavoriteMealRecord) obj).name;
                // Same NULL rule as the Food delete: a null name deletes nothing.
                if (name == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, name);
                }
                return;
            // Serves kind 6, the MealFavorite update, with five placeholders.
            default:
                FavoriteMealRecord mealFavorite = (FavoriteMealRecord) obj;
                name = mealFavorite.name;
                if (name == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, name);
                }

                String description = mealFavorite.descriptions;
                if (description == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, description);
                }

                preparedStatement.bindDouble(3, mealFavorite.energy);

                // foodList is stored as the string FoodListConverter produces, and a null result
                // binds NULL.
                String foodListJson = FoodListConverter.fromList(mealFavorite.foodList);
                if (foodListJson == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, foodListJson);
                }

                // name binds again at 5 for the WHERE, so the row is found by the same name that
                // the SET writes.
                name = mealFavorite.name;
                if (name == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, name);
                }
        }
    }
}
