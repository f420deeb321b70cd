/*
 * Holder of the views of one scrolling page: two RecyclerViews and a text button inside a
 * NestedScrollView root. All of them are passed in at construction and kept in final fields.
 */
package databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the food-search "my meals" page: favourite meals, custom foods, add more. */
public final class FoodListBinding {
    public final NestedScrollView root;
    public final RecyclerView favoriteMealList;
    public final RecyclerView customFoodList;
    public final TextView moreButton;

    /**
     * Both lists have the RecyclerView type, so the call site must pass the favourite meals list
     * before the custom foods list.
     */
    public FoodListBinding(NestedScrollView root, RecyclerView favoriteMealList, RecyclerView customFoodList,
            TextView moreButton) {
        this.root = root;
        this.favoriteMealList = favoriteMealList;
        this.customFoodList = customFoodList;
        this.moreButton = moreButton;
    }
}
