package app.food.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.utils.RecipeDatabase;

import app.data.FavoriteToggleTask;
import app.db.MealDaoHolder;

/**
 * kind 0 toggles the favourite. Kinds 1, 2 and others return the food to the caller as JSON under
 * "FOOD_ITEM", with OPTION 1, 5 or 4.
 */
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
                long longValue = activity.foodItem.getId();
                // The new favourite state is the inverse of isModified.
                boolean favorite = !activity.isModified;
                MealDaoHolder holder = viewModel.repository;
                holder.getClass();
                RecipeDatabase.databaseExecutor.execute(new FavoriteToggleTask(holder, longValue, favorite));
                break;
            }
            case 1: {
                int initialOption = FoodDetailActivity.initialOption;
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                // The extras go into the intent that started this activity; putExtras overwrites
                // existing keys with the same name.
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                // -1 is RESULT_OK. Case 2 sends 0 (RESULT_CANCELED) with OPTION 5. setResult has
                // to come before onBackPressed so that finishing carries the result.
                activity.setResult(-1, intent);
                activity.onBackPressed();
                break;
            }
            case 2: {
                int initialOption = FoodDetailActivity.initialOption;
                Intent intent_2 = activity.getIntent();
                Bundle bundle_2 = new Bundle();
                bundle_2.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle_2.putInt("OPTION", 5);
                intent_2.putExtras(bundle_2);
                activity.setResult(0, intent_2);
                activity.onBackPressed();
                break;
            }
            default: {
                int initialOption = FoodDetailActivity.initialOption;
                Intent intent_3 = activity.getIntent();
                Bundle bundle_3 = new Bundle();
                bundle_3.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle_3.putInt("OPTION", 4);
                intent_3.putExtras(bundle_3);
                activity.setResult(-1, intent_3);
                activity.onBackPressed();
                break;
            }
        }
    }
}
