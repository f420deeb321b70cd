/*
 * Holds the week list's RecyclerView, which the caller has already found, so code reaches it
 * through one field.
 */
package layout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the week calendar's scrolling content (its week list). */
public final class ListContentBinding {
    public final RecyclerView recyclerView;

    public ListContentBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
