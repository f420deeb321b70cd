/*
 * Gson type token describing a single FoodItem, for JSON deserialization.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

class FoodItemTypeToken extends com.google.gson.reflect.TypeToken<FoodItem> {
    public FoodItemTypeToken() {}
}
