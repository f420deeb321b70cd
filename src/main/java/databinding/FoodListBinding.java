package databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the food-search "my meals" page: favourite meals (a), custom foods (b), add more (c). */
public final class FoodListBinding {
    public final NestedScrollView root;
    public final RecyclerView a;
    public final RecyclerView b;
    public final TextView c;

    public FoodListBinding(NestedScrollView root, RecyclerView favoriteView, RecyclerView logView, TextView moreBtn) {
        this.root = root;
        this.a = favoriteView;
        this.b = logView;
        this.c = moreBtn;
    }
}
