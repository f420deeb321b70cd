/*
 * Handles the buttons of FoodDetailActivity, with kind choosing the action. Kind 0 queues a
 * favourite update for the shown food on RecipeDatabase.databaseExecutor. Every other kind sends
 * the food back to the caller as Gson JSON under FOOD_ITEM with an OPTION code, then leaves the
 * screen through onBackPressed.
 */
package app.food.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import app.data.FavoriteToggleTask;
import app.db.MealDaoHolder;

public final class FoodDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final FoodDetailActivity activity;

    public FoodDetailClickListener(FoodDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FoodDetailActivity activity = this.activity;
        switch (kind) {
            case 0: {
                MealLogViewModel viewModel = activity.viewModel;
                long foodId = activity.foodItem.getId();
                // The new favourite flag is the inverse of the activity's isModified field, and it
                // is passed with the food id to FavoriteToggleTask.
                boolean favorite = !activity.isModified;
                MealDaoHolder holder = viewModel.repository;
                holder.getClass();
                RecipeDatabase.databaseExecutor.execute(new FavoriteToggleTask(holder, foodId, favorite));
                break;
            }
            case 1: {
                // The activity's own incoming intent is reused as the result, so its original
                // extras travel back too, with FOOD_ITEM and OPTION added or overwritten by
                // putExtras.
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                // OPTION 1 is returned with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
                break;
            }
            case 2: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", 5);
                intent.putExtras(bundle);
                // OPTION 5 is returned with result code 0, which equals RESULT_CANCELED, so a
                // caller that checks only for RESULT_OK skips it.
                activity.setResult(0, intent);
                activity.onBackPressed();
                break;
            }
            default: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", 4);
                intent.putExtras(bundle);
                // Any kind other than 0 to 2 returns OPTION 4 with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
                break;
            }
        }
    }
}
