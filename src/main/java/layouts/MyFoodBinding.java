/*
 * Plain holder for the my-foods screen's views: the scroll root, two lists and the title. The
 * constructor only stores the views it is given; finding them in the layout is up to the caller,
 * and nothing here checks them for null.
 */
package layouts;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the my-foods screen (layout activity_my_food). */
public final class MyFoodBinding {
    public final NestedScrollView root;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    /** The title text; tapping it adds a custom food. */
    public final TextView txtTitle;

    public MyFoodBinding(NestedScrollView root, RecyclerView recyclerView, RecyclerView secondRecyclerView,
            TextView txtTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.txtTitle = txtTitle;
    }
}
