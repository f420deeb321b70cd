package app.food.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import food.BaseFood;
import app.food.FoodIngredient;
import app.food.FoodItem;
import app.listener.ListItemClickListener;
import app.model.FavoriteMealRecord;
import app.ui.adapter.DispatchClickListener;
import recycler.AdapterHolder;
import recycler.ViewHolderBase;

import java.util.ArrayList;
import java.util.List;

// viewType 0 lists food items, 1 food entries, 2 saved meals.
public final class FoodListAdapter extends AdapterHolder {
    public final int viewType;
    public ArrayList items;
    public androidx.fragment.app.s_2 fragment;
    /**
     * Parallel to items by position. The constructors allocate 100 slots; setItems resizes it to
     * the list size.
     */
    public boolean[] selected;

    /**
     * items and selected stay null here, so they must be assigned before setItems or any bind, or
     * those calls throw NullPointerException.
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
     * Replaces all rows and clears every selection. selected ends up with exactly one slot per
     * item.
     */
    public void setItems(List list) {
        ArrayList arrayList = items;
        arrayList.clear();
        arrayList.addAll(list);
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
            ArrayList arrayList = items;
            if (index >= arrayList.size()) {
                return;
            } else if (((BaseFood) arrayList.get(index)).getId().equals(id)) {
                break;
            } else {
                index++;
            }
        }
        selected[index] = selectedFlag;
        notifyItemChanged(index);
    }

    @Override
    public final int getItemCount() {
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
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        switch (this.viewType) {
            case 0: {
                FoodViewHolder2 foodViewHolder2 = (FoodViewHolder2) holder;
                Object[] objArr = new Object[2];
                ArrayList arrayList = items;
                FoodItem food = (FoodItem) arrayList.get(position);
                // Calories and serving size come from the first ingredient only; a food with an
                // empty ingredients list throws here.
                float calories = ((FoodIngredient) food.ingredients.get(0)).calories.floatValue();
                foodViewHolder2.nameText.setText(food.getName());
                objArr[0] = calories;
                objArr[1] = ((FoodIngredient) food.ingredients.get(0)).servingSize;
                // E.g. 250.4 calories and serving "1 cup" gives "250 Cal / 1 cup".
                String summary = String.format("%.0f Cal / %s", objArr);
                TextView textView = foodViewHolder2.calorieText;
                textView.setText(summary);
                ListItemClickListener itemListener = new ListItemClickListener(this, position, food, 1);
                ImageView imageView = foodViewHolder2.thumbnail;
                imageView.setOnClickListener(itemListener);
                boolean isSelected = selected[position];
                // Visibility 0 is VISIBLE and 8 is GONE. Selected rows show the calorie line and
                // the selected icon; unselected rows hide it.
                if (isSelected) {
                    textView.setVisibility(0);
                    imageView.setImageResource(2131231006);
                } else {
                    textView.setVisibility(8);
                    imageView.setImageResource(2131231108);
                }
                DispatchClickListener dispatch = new DispatchClickListener(this, 3, food);
                foodViewHolder2.dividerTop.setOnClickListener(dispatch);
                break;
            }
            case 1: {
                FoodViewHolder2 foodViewHolder2_2 = (FoodViewHolder2) holder;
                ArrayList arrayList1 = items;
                // A stale position (out of range or -1) binds nothing, so the recycled view keeps
                // its old text and listeners.
                if (position < arrayList1.size() && position != -1) {
                    BaseFood entry = (BaseFood) arrayList1.get(position);
                    if (entry != null) {
                        foodViewHolder2_2.nameText.setText(entry.getName());
                        String details = entry.getDetails();
                        TextView textView2 = foodViewHolder2_2.calorieText;
                        textView2.setText(details);
                        FoodItemClickListener2 listener = new FoodItemClickListener2(this, position, entry, foodViewHolder2_2);
                        ImageView imageView2 = foodViewHolder2_2.thumbnail;
                        imageView2.setOnClickListener(listener);
                        boolean isSelected = selected[position];
                        View badgeView = foodViewHolder2_2.badgeView;
                        if (isSelected) {
                            badgeView.setVisibility(8);
                            imageView2.setImageResource(2131231006);
                            textView2.setVisibility(0);
                        } else {
                            badgeView.setVisibility(8);
                            imageView2.setBackgroundResource(2131230878);
                            imageView2.setImageResource(2131231108);
                            textView2.setVisibility(8);
                        }
                        DispatchClickListener dispatch = new DispatchClickListener(this, 4, entry);
                        foodViewHolder2_2.dividerTop.setOnClickListener(dispatch);
                        break;
                    }
                }
                break;
            }
            default: {
                FoodViewHolder2 foodViewHolder2_3 = (FoodViewHolder2) holder;
                // E.g. calories 420 and details "2 items" gives "420 Cal | 2 items".
                FavoriteMealRecord favorite = (FavoriteMealRecord) items.get(position);
                foodViewHolder2_3.nameText.setText(favorite.name);
                String summary_2 = favorite.energy + " Cal | " + favorite.descriptions;
                TextView textView_2 = foodViewHolder2_3.calorieText;
                textView_2.setText(summary_2);
                textView_2.setVisibility(0);
                boolean isSelected_2 = selected[position];
                ImageView imageView_2 = foodViewHolder2_3.thumbnail;
                if (isSelected_2) {
                    foodViewHolder2_3.badgeView.setVisibility(8);
                    imageView_2.setImageResource(2131231006);
                } else {
                    imageView_2.setImageResource(2131231108);
                }
                // The row and thumbnail get separate listeners, kind 0 and kind 1, both carrying
                // the same position and meal.
                SelectionClickListener rowListener = new SelectionClickListener(this, position, favorite, 0);
                foodViewHolder2_3.itemView.setOnClickListener(rowListener);
                imageView_2.setOnClickListener(new SelectionClickListener(this, position, favorite, 1));
                break;
            }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates the same layout with attachToRoot false, because RecyclerView
        // attaches item views itself.
        switch (this.viewType) {
            case 0:
                return new FoodViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558537, parent, false));
            case 1:
                parent.getContext();
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                return new FoodViewHolder2(from.inflate(2131558537, parent, false));
            default:
                return new FoodViewHolder2(LayoutInflater.from(parent.getContext()).inflate(2131558537, parent, false));
        }
    }

    /**
     * The listener is also stored as the fragment field, so it must be that fragment type or the
     * cast throws ClassCastException.
     */
    public FoodListAdapter(MealItemListener listener) {
        super();
        this.viewType = 0;
        this.items = new ArrayList();
        this.fragment = (androidx.fragment.app.s_2) listener;
        this.selected = new boolean[100];
    }
}
