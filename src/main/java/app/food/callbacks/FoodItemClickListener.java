/*
 * Handles the two buttons of a custom food row. Kind 0 opens AddFoodActivity with OPTION 3 and the
 * food as JSON under FOOD_ITEM. Any other kind shows a confirmation dialog whose positive button
 * hands the food to DialogActionListener with action 2.
 */
package app.food.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;

import alert.AlertParams;
import app.food.FoodItem;
import dialog.AlertDialogBuilder;

public final class FoodItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFoodAdapter adapter;
    public final FoodItem food;

    public FoodItemClickListener(MyFoodAdapter adapter, FoodItem food, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.food = food;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = adapter.activity;
                // getClass() makes a null activity fail with NullPointerException here, before the
                // intent is built.
                context.getClass();
                Intent intent = new Intent(context, AddFoodActivity.class);
                Bundle args = new Bundle();
                args.putInt("OPTION", 3);
                // Gson serializes the whole FoodItem, so AddFoodActivity receives a copy rather
                // than this instance.
                args.putString("FOOD_ITEM", new Gson().toJson(food));
                intent.putExtras(args);
                context.startActivity(intent);
                return;
            }
            default: {
                MyFoodActivity activity = adapter.activity;
                activity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams params = builder.params;
                params.title = params.context.getText(2132017461);
                // The negative button has no listener, so only the positive button passes the food
                // on.
                builder.setNegativeButton(activity.getString(2132017433), null);
                // Action 2 is the code paired here with a FoodItem; the other listeners pair 0
                // with a MealRecord and 3 with a FavoriteMealRecord.
                builder.setPositiveButton(activity.getString(2132017460), new DialogActionListener(activity, this.food, 2));
                builder.show();
            }
        }
    }
}
