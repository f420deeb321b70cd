/*
 * A Room entity whose key, id, comes from BaseFood. Three fields are stored under other column
 * names: ingredients as servings, servingSize as scale and unitIndex as defaultServingIndex, so
 * queries must use those names. servingSize starts at 1 and the list starts empty, so a new food
 * counts as one serving with no serving data.
 */
package app.food;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import food.BaseFood;

import java.util.ArrayList;

/**
 * A food of the Food table and of the meal lists (stored as Gson JSON). ingredients are its
 * servings, unitIndex the chosen serving and servingSize the number of servings eaten.
 * Custom foods have brandName "custom".
 */
@Entity(tableName = "Food", primaryKeys = "id")
public class FoodItem extends BaseFood {

    @ColumnInfo(name = "servings")
    public ArrayList<FoodIngredient> ingredients = new ArrayList<>();
    public boolean isFavorite;
    @ColumnInfo(name = "scale")
    public float servingSize = 1f;
    @ColumnInfo(name = "defaultServingIndex")
    public int unitIndex;
    public String url;
    public String type;
    public String brandName;

    public FoodItem() {
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
