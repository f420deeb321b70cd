package app.food.callbacks;

import E0.n0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views are assigned by MealAdapter.v after inflation, not by the constructor.
 */
public final class FoodViewHolder extends n0_2 {
    public TextView caloriesText;
    public ImageView actionIcon;
    public ImageView iconImage;
    public TextView titleText;
    public TextView dateText;

    public FoodViewHolder(View view) {
        super(view);
    }
}
