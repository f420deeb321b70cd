/*
 * Binds exactly four meal rows, one per slot, each with a label, an icon and, when its record has
 * a non-empty description, its energy and description. The row and its action icon each get a
 * MealClickListener holding that slot's MealRecord: kind 0 for the row, kind 1 for the icon.
 */
package app.food.callbacks;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodActivity;

import java.util.ArrayList;

import app.model.MealRecord;

public final class MealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FoodActivity activity;
    public String[] labels;
    public ArrayList items;
    public int[] icons;
    public long selectedDate;
    public String[] times;

    @Override
    public final int getItemCount() {
        // The count is fixed, so labels, items and icons must each hold at least four entries or
        // binding throws.
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FoodViewHolder viewHolder = (FoodViewHolder) holder;
        viewHolder.titleText.setText(labels[position]);
        MealRecord record = (MealRecord) items.get(position);
        String mealTitle = record.descriptions;
        ImageView icon =  viewHolder.iconImage;
        TextView calories = viewHolder.caloriesText;
        TextView dateText = viewHolder.dateText;
        // A null or empty description marks an empty slot, which shows the slot's own icon and no
        // text.
        if (mealTitle != null && !mealTitle.isEmpty()) {
            icon.setImageResource(2131231104);
            // dateText here carries the energy rounded to a whole number, so 412.6 shows as 413
            // with CAL on the next line.
            dateText.setText(String.format("%.0f\nCAL", Float.valueOf(record.energy)));
            dateText.setVisibility(View.VISIBLE);
            calories.setVisibility(View.VISIBLE);
            calories.setText(record.descriptions);
        } else {
            icon.setImageResource(this.icons[position]);
            calories.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
        }
        // New listeners are made on every bind because recycled rows must point at the record now
        // in that position.
        MealClickListener clickListener = new MealClickListener(this, record, 0);
        viewHolder.itemView.setOnClickListener(clickListener);
        MealClickListener itemListener = new MealClickListener(this, record, 1);
        viewHolder.actionIcon.setOnClickListener(itemListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attach set to false gives the row the RecyclerView's layout
        // params without adding it, since RecyclerView adds rows itself.
        View layout = inflater.inflate(2131558678, parent, false);
        FoodViewHolder holder = new FoodViewHolder(layout);
        holder.titleText = layout.findViewById(2131362840);
        holder.caloriesText = layout.findViewById(2131362838);
        holder.actionIcon = layout.findViewById(2131362243);
        holder.iconImage = layout.findViewById(2131362244);
        holder.dateText = layout.findViewById(2131362839);
        return holder;
    }
}
