/*
 * Holds either a RoomDatabase (the one-argument constructor, kind 0) or a root view plus two child
 * views filed by kind: 11 gives the tab layout and pager, 12 the favourites and meal lists, and
 * any other kind the hour and minute pickers. Fields outside the chosen role stay null.
 */
package app.data;

import androidx.room.RoomDatabase;

/**
 * A class with several roles. Built with a database it is the DAO of UserDatabase (queries in
 * util.UserQueryCallable); built with views and a kind it holds the views of activity_food_search
 * (11: tabLayout, viewPager), the food picker page (12: favoritesList, mealList) or the time picker
 * (13: hourPicker, minutePicker).
 */
public class FoodSearchBinding {
    public RoomDatabase db;

    public final int kind;
    public Object root, tabLayout, viewPager, favoritesList, mealList, hourPicker, minutePicker;

    public FoodSearchBinding(RoomDatabase db) {
        this.kind = 0;
        this.db = db;
    }

    public FoodSearchBinding(Object root, Object a, Object b, int kind) {
        this.kind = kind;
        this.root = root;
        if (kind == 11) {
            this.tabLayout = a;
            this.viewPager = b;
        } else if (kind == 12) {
            this.favoritesList = a;
            this.mealList = b;
        } else {
            this.hourPicker = a;
            this.minutePicker = b;
        }
    }
}
