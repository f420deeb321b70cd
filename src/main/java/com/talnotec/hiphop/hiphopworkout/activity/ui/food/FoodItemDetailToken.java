package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

/**
 * Separate named subclass, also bound to a single FoodItem.
 */
class FoodItemDetailToken extends V5.a_2<FoodItem> {
    public FoodItemDetailToken() {}
}
