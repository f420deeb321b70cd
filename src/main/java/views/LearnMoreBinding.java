/*
 * Holds the learn-more screen's scrolling root and the RecyclerView inside it, both set once in
 * the constructor.
 */
package views;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the nutrition learn-more screen (layout activity_learn_more). */
public final class LearnMoreBinding {
    public final NestedScrollView root;
    public final RecyclerView recyclerView;

    public LearnMoreBinding(NestedScrollView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
