/*
 * Reacts to taps on a meal slot. Kind 0 logs an analytics event and opens LogMealActivity with the
 * meal as JSON. Any other kind shows a dialog titled with the meal's name, listing two option
 * strings, with DialogActionListener as its click listener.
 */
package app.food.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;

import alert.AlertParams;
import app.model.MealRecord;
import dialog.AlertDialogBuilder;

public final class MealClickListener implements View.OnClickListener {
    public final int kind;
    public final MealAdapter adapter;
    public final MealRecord meal;

    public MealClickListener(MealAdapter adapter, MealRecord meal, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = adapter.activity;
                context.getClass();
                Bundle bundle = new Bundle();
                MealRecord meal = this.meal;
                bundle.putString("time", meal.time);
                bundle.putInt("meal", meal.mealType);
                // The event is logged before the activity starts, with the meal's time and
                // mealType as its parameters.
                FirebaseAnalytics.getInstance(context).logEvent("click_meal_detail_scr_food", bundle);
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle mealBundle = new Bundle();
                // The whole MealRecord travels as JSON under MEAL, so LogMealActivity works on a
                // copy.
                mealBundle.putString("MEAL", new Gson().toJson(meal));
                intent.putExtras(mealBundle);
                context.startActivity(intent);
                return;
            }
            default: {
                FoodActivity activity = adapter.activity;
                String[] options = {
                    activity.getString(2132017408),
                    activity.getString(2132017460)
                };
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                // meal.mealType indexes mealTitles, so it must lie within that array's range or this
                // throws.
                String mealName = activity.mealTitles[meal.mealType];
                AlertParams params = builder.params;
                params.title = mealName;
                // Action 0 is the code paired here with a MealRecord, as 2 is paired with a
                // FoodItem and 3 with a FavoriteMealRecord in the other listeners.
                DialogActionListener listener = new DialogActionListener(activity, meal, 0);
                params.items = options;
                params.onClickListener = listener;
                builder.show();
            }
        }
    }
}
