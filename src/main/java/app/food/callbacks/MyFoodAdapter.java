/*
 * Lists saved items in one of two modes chosen at construction. Mode 0 shows FavoriteMealRecord
 * rows with MyFoodClickListener; any other mode shows FoodItem rows with FoodItemClickListener.
 * Both modes share one row layout and FoodItemViewHolder, with kind 0 on editButton and kind 1 on
 * iconImage. Callers fill items directly, and its element type must match the mode or binding
 * throws ClassCastException.
 */
package app.food.callbacks;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.MyFoodActivity;

import java.util.ArrayList;

import app.model.FavoriteMealRecord;
import app.food.FoodItem;

public final class MyFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MyFoodActivity activity;
    public final ArrayList items;
    public final int mode;

    public MyFoodAdapter(MyFoodActivity activity, int mode) {
        super();
        this.mode = mode;
        // Both branches set the same state; mode only matters later, in the switches below.
        switch (mode) {
            default:
                this.activity = activity;
                this.items = new ArrayList();
                break;
            case 1:
                this.activity = activity;
                this.items = new ArrayList();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            default:
                return items.size();
            case 0:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            default:
                FoodItemViewHolder holder = (FoodItemViewHolder) viewHolder;
                FoodItem item = (FoodItem) items.get(position);
                // Only the first ingredient is read, so each FoodItem needs at least one
                // ingredient with non-null calories.
                float calorie = item.ingredients.get(0).calories.floatValue();
                holder.nameText.setText(item.getName());
                // For 250.4 calories and an ingredient named 1 serving, this reads 250 Cal / 1
                // serving, because %.0f rounds away the decimals.
                String foodInfo = String.format("%.0f Cal / %s", calorie, item.ingredients.get(0).name);
                holder.caloriesText.setText(foodInfo);
                FoodItemClickListener editListener = new FoodItemClickListener(this, item, 0);
                holder.editButton.setOnClickListener(editListener);
                FoodItemClickListener deleteListener = new FoodItemClickListener(this, item, 1);
                holder.iconImage.setOnClickListener(deleteListener);
                return;
            case 0:
                FoodItemViewHolder mealHolder = (FoodItemViewHolder) viewHolder;
                FavoriteMealRecord meal = (FavoriteMealRecord) items.get(position);
                mealHolder.nameText.setText(meal.name);
                // energy is formatted the same way, so 480.6 with description Oats gives 481 Cal /
                // Oats.
                String mealInfo = String.format("%.0f Cal / %s", meal.energy, meal.descriptions);
                mealHolder.caloriesText.setText(mealInfo);
                MyFoodClickListener mealEditListener = new MyFoodClickListener(this, meal, 0);
                mealHolder.editButton.setOnClickListener(mealEditListener);
                MyFoodClickListener mealDeleteListener = new MyFoodClickListener(this, meal, 1);
                mealHolder.iconImage.setOnClickListener(mealDeleteListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            default:
                // With a null root, the row's XML layout params are ignored and RecyclerView
                // supplies default ones.
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558631, null);
                return new FoodItemViewHolder(view);
            case 0:
                View mealView = LayoutInflater.from(parent.getContext()).inflate(2131558631, null);
                return new FoodItemViewHolder(mealView);
        }
    }
}
