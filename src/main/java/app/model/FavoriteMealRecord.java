/*
 * Room entity of the MealFavorite table, holding one row per favourite meal keyed by its name.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.food.FoodItem;

import java.util.ArrayList;
import java.util.List;

/** A saved meal: its name, a description listing the foods, total energy and the foods. */
@Entity(tableName = "MealFavorite")
public class FavoriteMealRecord {

    /**
     * The name is the primary key, so no two favourites share a name. The empty default keeps the
     * non-null key set when Room builds a row through the no-argument constructor.
     */
    @PrimaryKey
    @NonNull
    public String name = "";
    public String descriptions;
    public float energy;
    public List<FoodItem> foodList = new ArrayList<>();

    public FavoriteMealRecord() {
    }

    @Ignore
    public FavoriteMealRecord(@NonNull String name, String descriptions, float energy, List<FoodItem> foodList) {
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foodList = foodList;
    }
}
