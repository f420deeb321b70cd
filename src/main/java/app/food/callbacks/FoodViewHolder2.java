/*
 * Finds the row's five views once in the constructor, so binding and the click handlers reuse them
 * instead of searching the layout again. thumbnail is the select icon whose image the click
 * listener swaps. dividerTop is the row's content area, not a divider.
 */
package app.food.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of FoodListAdapter: name, calorie line, select icon, a badge and the clickable text area
 * (dividerTop) that opens the food.
 */
public final class FoodViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView calorieText;
    public final ImageView thumbnail;
    public final View badgeView;
    public final View dividerTop;

    public FoodViewHolder2(View view) {
        super(view);
        this.nameText = view.findViewById(R.id.food_row_name);
        this.calorieText = view.findViewById(R.id.food_row_calories);
        this.thumbnail = view.findViewById(R.id.food_row_select);
        this.badgeView = view.findViewById(R.id.food_row_badge);
        this.dividerTop = view.findViewById(R.id.food_row_content);
    }
}
