/*
 * Gson type token capturing List<FoodItem>, so list JSON keeps its element type.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

import java.util.List;

class FoodItemListResultToken extends com.google.gson.reflect.TypeToken<List<FoodItem>> {
    public FoodItemListResultToken() {}
}
