package app.food.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views are assigned by MealAdapter.onCreateViewHolder after inflation, not by the constructor.
 */
public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public TextView caloriesText;
    public ImageView actionIcon;
    public ImageView iconImage;
    public TextView titleText;
    public TextView dateText;

    public FoodViewHolder(View view) {
        super(view);
    }
}
