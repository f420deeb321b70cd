/*
 * Observer of a list that writes the list's size into the activity's title through a formatted
 * string resource. The kind field selects the branch, and every kind reaches the same one.
 */
package food;

import androidx.lifecycle.Observer;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodSearchActivity;

import java.util.List;

/**
 * Kind 0: follows the foods picked in FoodSearchActivity and shows how many are picked in the
 * title.
 */
public final class MealsObserver implements Observer<Object> {
    public final int kind;
    public final FoodSearchActivity activity;

    public MealsObserver(int kind, FoodSearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
            default: {
                // Null counts as zero, so a cleared value shows 0. A non-null value that is not a
                // List throws ClassCastException.
                int count = value != null ? ((List) value).size() : 0;
                activity.setTitle(activity.getString(R.string.foods_selected, count));
                break;
            }
        }
    }
}
