package app.food.callbacks;

import E0.n0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The view fields start null; whoever creates this holder must assign them before binding.
 */
public final class MealViewHolder extends n0_2 {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView thumbImage;
    public ImageView incrementButton;
    public View rootView;

    public MealViewHolder(View view) {
        super(view);
    }
}
