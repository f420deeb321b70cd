package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.model.FavoriteMealRecord;

/**
 * Its b is passed to Gson as the type for EDIT_MEAL.
 */
class MealPlanToken extends V5.a_2<FavoriteMealRecord> {
    public MealPlanToken() {}
}
