package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

import java.util.List;

/**
 * Its b is the Gson type for FOOD_LIST from request 1212.
 */
class FoodItemListResultToken extends V5.a_2<List<FoodItem>> {
    public FoodItemListResultToken() {}
}
