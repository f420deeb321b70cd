/*
 * Supplies the shopping screen's ViewPager pages and reads both product lists from the activity
 * each time a page is needed. FragmentPagerAdapter calls getCount for the page total and calls
 * getItem only for pages it has not created yet. Each new fragment gets its products through an
 * arguments Bundle.
 */
package pager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.hiphop.hiphopworkout.R;
import com.talnotec.hiphop.hiphopworkout.activity.ShoppingListActivity;

import app.planner.DietFragment;

/**
 * Shopping list pages of ShoppingListActivity (kind 2): page i is a DietFragment with the i-th
 * standard and the i-th vegetarian product list.
 */
public final class ShoppingPagerAdapter extends FragmentPagerAdapter {
    public final ShoppingListActivity activity;
    public final int kind;

    public ShoppingPagerAdapter(ShoppingListActivity activity, FragmentManager fm, int kind) {
        super(fm);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        // Only checkedItems sets the count, so uncheckedItems must hold at least as many entries
        // or getItem throws IndexOutOfBoundsException.
        return activity.checkedItems.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The elements of both lists must implement Parcelable, or these casts throw
        // ClassCastException.
        args.putParcelable("STANDARD_PRODUCT", (Parcelable) activity.checkedItems.get(position));
        args.putParcelable("VEGETARIAN_PRODUCT", (Parcelable) activity.uncheckedItems.get(position));
        Fragment fragment = new DietFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles count from one, so position 0 fills the format with 1.
        return activity.getString(R.string.shopping_page_title, position + 1);
    }
}
