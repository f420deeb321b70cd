/*
 * Gson type token for reading a MealRecord from JSON.
 */
package com.talnotec.hiphop.hiphopworkout.activity.ui.food;

import app.model.MealRecord;

class MealTypeToken extends com.google.gson.reflect.TypeToken<MealRecord> {
    public MealTypeToken() {}
}
