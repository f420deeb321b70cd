/*
 * Row holder with a name text, a calorie text and a stacked progress view.
 */
package app.food.callbacks;

import android.view.View;
import android.widget.TextView;

import com.talnotec.hiphop.hiphopworkout.customui.ProgressStackedView;

import androidx.recyclerview.widget.RecyclerView;

public final class MealViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves these null; the creator must assign them before binding.
     */
    public TextView nameText;
    public TextView caloriesText;
    public ProgressStackedView progressView;

    public MealViewHolder2(View view) {
        super(view);
    }
}
