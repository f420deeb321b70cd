/*
 * Supplies the picker's pages, and getCount fixes them at three. Position 0 is the search tab, 1
 * the food picker and every other position a FoodListFragment, with the titles chosen the same way
 * from the activity's strings. getItem builds a new fragment each time it is called, and
 * FragmentPagerAdapter calls it only for a page it has not yet created.
 */
package app.food.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ui.food.FoodSearchActivity;

/**
 * Tabs of FoodSearchActivity: search, foods (favourites and other foods), my meals and foods.
 */
public final class FoodSearchPagerAdapter extends FragmentPagerAdapter {
    public final FoodSearchActivity activity;

    public FoodSearchPagerAdapter(FoodSearchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FoodSearchFragment();
            case 1:
                return new FoodPickerFragment();
            default:
                return new FoodListFragment();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.food_tab_search);
            case 1:
                return activity.getString(R.string.food_tab_foods);
            default:
                return activity.getString(R.string.food_tab_my_food);
        }
    }
}
