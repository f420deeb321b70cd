/*
 * Holds the views of one meal row; the constructor assigns none of the five fields, so they must
 * be set after construction before use.
 */
package app.food.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView thumbImage;
    public ImageView incrementButton;
    public View rootView;

    public MealViewHolder(View view) {
        super(view);
    }
}
