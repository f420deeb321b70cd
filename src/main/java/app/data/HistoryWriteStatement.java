package app.data;

import room.RoomDatabase;
import room.RoomEntityAdapter;
import sqlite.SqliteStatement;
import app.model.FavoriteMealRecord;
import model.FoodListConverter;
import food.BaseFood;
import app.food.FoodItem;

/**
 * kind selects the SQL. bind handles kind 2 (Food by id) and kind 4 (MealFavorite by name). Every
 * other kind goes through the five-parameter MealFavorite binding.
 */
public final class HistoryWriteStatement extends RoomEntityAdapter {

    public final int kind;

    public HistoryWriteStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `HistoryItem` WHERE `id` = ?";
            case 1:
                // Twelve placeholders in total. id appears both in SET and in WHERE.
                return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `Food` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
            case 4:
                return "DELETE FROM `MealFavorite` WHERE `name` = ?";
            case 5:
                return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
            case 6:
                // The fifth placeholder is the WHERE key, bound to the same name as the first, so
                // the row is matched by its current name.
                return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
            case 7:
                return "DELETE FROM `UserObject` WHERE `date` = ?";
            default:
                return "UPDATE OR ABORT `UserObject` SET `date` = ?,`weight` = ?,`height` = ? WHERE `date` = ?";
        }
    }

    @Override
    public void bind(SqliteStatement preparedStatement, Object obj) {
        switch (this.kind) {
            case 2:
                BaseFood foodItem = (FoodItem) obj;
                // A null id binds NULL. Since "id = NULL" matches no row, nothing is deleted.
                if (foodItem.getId() == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindLong(1, foodItem.getId());
                }
                return;
            case 4:
                String name = ((FavoriteMealRecord) obj).name;
                if (name == null) {
                    preparedStatement.bindNull(1);
                } else {
                    preparedStatement.bindString(1, name);
                }
                return;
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

                // energy is always bound, as a double, with no NULL case.
                preparedStatement.bindDouble(3, mealFavorite.energy);

                // The food list is stored as one string. A null conversion result is written as
                // NULL.
                String foodListJson = FoodListConverter.fromList(mealFavorite.foodList);
                if (foodListJson == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, foodListJson);
                }

                name = mealFavorite.name;
                if (name == null) {
                    preparedStatement.bindNull(5);
                } else {
                    preparedStatement.bindString(5, name);
                }
        }
    }
}
