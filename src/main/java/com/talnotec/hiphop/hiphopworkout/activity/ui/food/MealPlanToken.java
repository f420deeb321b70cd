/*
 * Gson type token for reading a FavoriteMealRecord from JSON.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.model.FavoriteMealRecord;

class MealPlanToken extends com.google.gson.reflect.TypeToken<FavoriteMealRecord> {
    public MealPlanToken() {}
}
