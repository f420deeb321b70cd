/*
 * Backs a RecyclerView list of food items, food entries or saved meals, with viewType fixed by the
 * constructor that ran. items holds the rows and selected holds one flag per row; setItems
 * replaces both and redraws, while setSelectedById changes one row. Every view type inflates the
 * same row layout into a FoodViewHolder2. onBindViewHolder fills the holder according to its type
 * and attaches click listeners that carry the adapter, the position and the row object.
 */
package app.food.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import food.BaseFood;
import app.food.FoodItem;
import app.listener.ListItemClickListener;
import app.model.FavoriteMealRecord;
import app.ui.adapter.DispatchClickListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

// viewType 0 lists food items, 1 food entries, 2 saved meals.
public final class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set to 0 by the MealItemListener constructor, 1 by the no-argument one and 2 by the
     * FoodListFragment one; it never changes afterwards.
     */
    public final int viewType;
    /**
     * Holds rows of the type matching viewType; binding casts each row, so a row of another type
     * fails at bind time.
     */
    public ArrayList items;
    public androidx.fragment.app.Fragment fragment;
    /**
     * Indexed by position in parallel with items; the constructors start it at 100 entries and
     * setItems resizes it to the list length.
     */
    public boolean[] selected;

    /**
     * Sets viewType 1 only; items, selected and fragment stay null until they are assigned.
     */
    public FoodListAdapter() {
        super();
        this.viewType = 1;
    }

    public FoodListAdapter(FoodListFragment fragment) {
        super();
        this.viewType = 2;
        this.fragment = fragment;
        items = new ArrayList();
        selected = new boolean[100];
    }

    /**
     * Copies the list's elements into items rather than keeping the list, resets every flag to
     * false and redraws all rows. An empty list leaves zero rows and a zero-length selected array.
     */
    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        selected = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            selected[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the first item whose id matches; with no match nothing changes. Every item is cast to
     * BaseFood, so this only works on entry lists.
     */
    public void setSelectedById(boolean selectedFlag, long id) {
        int index = 0;
        while (true) {
            if (index >= items.size()) {
                return;
            } else if (((BaseFood) items.get(index)).getId().equals(id)) {
                break;
            } else {
                index++;
            }
        }
        // Only the matched row is redrawn. For example, with ids 7, 9 and 9, id 9 marks index 1
        // and index 2 stays as it was.
        selected[index] = selectedFlag;
        notifyItemChanged(index);
    }

    @Override
    public final int getItemCount() {
        // All three types return items.size().
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                FoodViewHolder2 foodHolder = (FoodViewHolder2) holder;
                FoodItem food = (FoodItem) items.get(position);
                // Only the first ingredient is read: its calories, rounded to a whole number by
                // %.0f, and its serving size form the summary. For example, 152.6 and "1 cup" give
                // "153 Cal / 1 cup".
                float calories = food.ingredients.get(0).calories.floatValue();
                foodHolder.nameText.setText(food.getName());
                String summary = String.format("%.0f Cal / %s", calories, food.ingredients.get(0).servingSize);
                TextView textView = foodHolder.calorieText;
                textView.setText(summary);
                // The thumbnail gets a ListItemClickListener with code 1 and dividerTop gets a
                // DispatchClickListener with code 3; both carry this adapter and the food.
                ListItemClickListener itemListener = new ListItemClickListener(this, position, food, 1);
                ImageView imageView = foodHolder.thumbnail;
                imageView.setOnClickListener(itemListener);
                boolean isSelected = selected[position];
                // A selected row shows the calorie text with one image; an unselected row hides
                // the text and shows the other image.
                if (isSelected) {
                    textView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(2131231006);
                } else {
                    textView.setVisibility(View.GONE);
                    imageView.setImageResource(2131231108);
                }
                DispatchClickListener dispatch = new DispatchClickListener(this, 3, food);
                foodHolder.dividerTop.setOnClickListener(dispatch);
                break;
            }
            case 1: {
                FoodViewHolder2 entryHolder = (FoodViewHolder2) holder;
                // Positions outside 0 to size-1 and null entries leave the holder as it was,
                // keeping whatever a previous bind put there.
                if (position < items.size() && position != -1) {
                    BaseFood entry = (BaseFood) items.get(position);
                    if (entry != null) {
                        entryHolder.nameText.setText(entry.getName());
                        String details = entry.getDetails();
                        TextView textView = entryHolder.calorieText;
                        textView.setText(details);
                        FoodItemClickListener2 listener = new FoodItemClickListener2(this, position, entry, entryHolder);
                        ImageView imageView = entryHolder.thumbnail;
                        imageView.setOnClickListener(listener);
                        boolean isSelected = selected[position];
                        View badgeView = entryHolder.badgeView;
                        // badgeView is hidden in both states; only the unselected state also sets
                        // a background on the thumbnail.
                        if (isSelected) {
                            badgeView.setVisibility(View.GONE);
                            imageView.setImageResource(2131231006);
                            textView.setVisibility(View.VISIBLE);
                        } else {
                            badgeView.setVisibility(View.GONE);
                            imageView.setBackgroundResource(2131230878);
                            imageView.setImageResource(2131231108);
                            textView.setVisibility(View.GONE);
                        }
                        // DispatchClickListener gets code 4 here, where food items use 3.
                        DispatchClickListener dispatch = new DispatchClickListener(this, 4, entry);
                        entryHolder.dividerTop.setOnClickListener(dispatch);
                        break;
                    }
                }
                break;
            }
            default: {
                FoodViewHolder2 mealHolder = (FoodViewHolder2) holder;
                FavoriteMealRecord favorite = (FavoriteMealRecord) items.get(position);
                mealHolder.nameText.setText(favorite.name);
                // The summary joins energy and descriptions; for example, energy 450 with "rice,
                // beans" gives "450 Cal | rice, beans". For saved meals the text is always
                // visible.
                String summary = favorite.energy + " Cal | " + favorite.descriptions;
                TextView textView = mealHolder.calorieText;
                textView.setText(summary);
                textView.setVisibility(View.VISIBLE);
                boolean isSelected = selected[position];
                ImageView imageView = mealHolder.thumbnail;
                // Only the selected state hides badgeView; an unselected row leaves it as it was.
                if (isSelected) {
                    mealHolder.badgeView.setVisibility(View.GONE);
                    imageView.setImageResource(2131231006);
                } else {
                    imageView.setImageResource(2131231108);
                }
                // Tapping the whole row sends code 0 and tapping the thumbnail sends code 1, each
                // with the position and the record.
                SelectionClickListener rowListener = new SelectionClickListener(this, position, favorite, 0);
                mealHolder.itemView.setOnClickListener(rowListener);
                imageView.setOnClickListener(new SelectionClickListener(this, position, favorite, 1));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; every branch inflates the same layout.
        switch (this.viewType) {
            case 0:
                return new FoodViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558537, parent, false));
            case 1:
                return new FoodViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558537, parent, false));
            default:
                return new FoodViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558537, parent, false));
        }
    }

    /**
     * Stores the listener as fragment, so it must also be a Fragment, or the cast throws
     * ClassCastException.
     */
    public FoodListAdapter(MealItemListener listener) {
        super();
        this.viewType = 0;
        this.items = new ArrayList();
        this.fragment = (androidx.fragment.app.Fragment) listener;
        this.selected = new boolean[100];
    }
}
