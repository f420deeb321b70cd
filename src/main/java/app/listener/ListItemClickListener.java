/*
 * Click handler shared by several lists, with kind choosing the action. 0 dismisses a dialog and
 * opens a week day, 1 toggles a food row's selection, and any other value opens the food detail
 * screen from a meal log. The owner and data fields are stored as Object and cast per kind, so the
 * constructor and kind must match the objects passed in.
 */
package app.listener;

import androidx.recyclerview.widget.RecyclerView;
import app.food.FoodItem;
import app.food.callbacks.FoodListAdapter;
import app.food.callbacks.MealItemListener;
import app.planner.ItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.LogMealActivity;
import com.talnotec.hiphop.hiphopworkout.activity.ui.workout.WeekActivity;

public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object data;

    /**
     * kind 1 needs a FoodListAdapter owner. Any value other than 0 and 1 needs an ItemAdapter
     * whose host is a LogMealActivity.
     */
    public ListItemClickListener(RecyclerView.Adapter<?> owner, int position, FoodItem data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    // kind 0: opens a day of the week and closes the dialog
    public ListItemClickListener(WeekActivity owner, androidx.appcompat.app.AlertDialog data, int position) {
        this.kind = 0;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WeekActivity activity = (WeekActivity) owner;

                // getClass() throws NullPointerException on a null owner before anything is
                // dismissed.
                activity.getClass();
                ((androidx.appcompat.app.AlertDialog) data).dismiss();

                activity.openDay(position);
                break;
            case 1:
                // toggles the selection of a food item
                FoodListAdapter adapter = (FoodListAdapter) owner;
                boolean[] selected = adapter.selected;
                // position must lie inside the adapter's selected array, which is changed in
                // place.
                boolean wasSelected = selected[position];
                FoodItem item = (FoodItem) data;
                Fragment fragment = adapter.fragment;

                // The flag is flipped, and the fragment, which must implement MealItemListener,
                // gets the callback for that direction.
                if (!wasSelected) {
                    selected[position] = true;
                    ((MealItemListener) fragment).onItemRemoved(item);
                } else {
                    selected[position] = false;
                    ((MealItemListener) fragment).onItemAdded(item);
                }
                // Only this row is redrawn.
                adapter.notifyItemChanged(position);
                break;
            default:
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                LogMealActivity logMealActivity = (LogMealActivity) itemAdapter.host;

                logMealActivity.getClass();
                Intent intent = new Intent(logMealActivity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();

                bundle.putString("FOOD_ITEM", new com.google.gson.Gson().toJson((FoodItem) data));
                // selectedIndex is set before the launch with request code 1111 and option 3. The
                // item travels as Gson JSON under FOOD_ITEM.
                logMealActivity.selectedIndex = position;
                bundle.putInt("OPTION", 3);
                intent.putExtras(bundle);

                logMealActivity.startActivityForResult(intent, 1111);
                break;
        }
    }
}
