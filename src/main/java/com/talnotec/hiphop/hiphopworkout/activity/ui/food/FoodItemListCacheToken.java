package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.food.FoodItem;

import java.util.List;

/**
 * Named subclass keeping List<FoodItem> as its superclass type argument at runtime.
 */
class FoodItemListCacheToken extends V5.a_2<List<FoodItem>> {
    public FoodItemListCacheToken() {}
}
