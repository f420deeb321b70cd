package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

/**
 * Named subclass keeps FoodItem as its superclass type argument past erasure.
 */
class FoodItemTypeToken extends V5.a_2<FoodItem> {
    public FoodItemTypeToken() {}
}
