/*
 * Handles the two buttons of a favorite meal row. Kind 0 opens LogMealActivity with OPTION 3 and
 * the meal as JSON under EDIT_MEAL. Any other kind shows a confirmation dialog whose positive
 * button hands the meal to DialogActionListener with action 3.
 */
package app.food.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;

import alert.AlertParams;
import app.model.FavoriteMealRecord;
import dialog.AlertDialogBuilder;

public final class MyFoodClickListener implements View.OnClickListener {
    public final int kind;
    public final MyFoodAdapter adapter;
    public final FavoriteMealRecord entry;

    public MyFoodClickListener(MyFoodAdapter adapter, FavoriteMealRecord entry, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Context context = adapter.activity;
                // getClass() fails with NullPointerException here if the adapter holds no
                // activity.
                context.getClass();
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle extras = new Bundle();
                extras.putInt("OPTION", 3);
                // Serializing sends LogMealActivity a copy, so changes made there do not reach
                // this entry object.
                extras.putString("EDIT_MEAL", new Gson().toJson(entry));
                intent.putExtras(extras);
                context.startActivity(intent);
                return;
            }
            default: {
                MyFoodActivity activity = adapter.activity;
                activity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertParams params = builder.params;
                params.title = params.context.getText(2132017461);
                // Only the positive button carries a listener, so only it passes the meal on.
                builder.setNegativeButton(activity.getString(2132017433), null);
                // Action 3 is the code paired with a FavoriteMealRecord, just as
                // FoodItemClickListener pairs 2 with a FoodItem.
                builder.setPositiveButton(activity.getString(2132017460), new DialogActionListener(activity, this.entry, 3));
                builder.show();
            }
        }
    }
}
