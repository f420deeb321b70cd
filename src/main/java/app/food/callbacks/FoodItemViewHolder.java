/*
 * Looks up the name label, calorie label, edit view and icon of one saved-item row once, in the
 * constructor. MyFoodAdapter then fills the labels and hangs kind 0 and kind 1 listeners on
 * editButton and iconImage at each bind.
 */
package app.food.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FoodItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView caloriesText;
    public final View editButton;
    public final ImageView iconImage;
    public final TextView nameText;

    public FoodItemViewHolder(View itemView) {
        super(itemView);
        this.editButton = itemView.findViewById(2131362029);
        this.nameText = itemView.findViewById(2131362786);
        this.caloriesText = itemView.findViewById(2131362769);
        this.iconImage = itemView.findViewById(2131362216);
    }
}
