/*
 * Gson-based Room type converters between lists and JSON text. fromList serializes any list;
 * toList reads the text back as FoodItem objects, and toServings reads the same format as
 * FoodIngredient objects. A null column reads back as an empty list, and a null list is stored as
 * null.
 */
package model;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.food.FoodIngredient;
import app.food.FoodItem;

/** Stores food lists and serving lists as JSON text columns (foodList, servings). */
public class FoodListConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromList(List<?> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<FoodItem> toList(String json) {
        return json == null ? new ArrayList<>() : GSON.fromJson(json, new TypeToken<ArrayList<FoodItem>>() { }.getType());
    }

    public static ArrayList<FoodIngredient> toServings(String json) {
        return json == null ? new ArrayList<>() : GSON.fromJson(json, new TypeToken<ArrayList<FoodIngredient>>() { }.getType());
    }
}
