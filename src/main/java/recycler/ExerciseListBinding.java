/*
 * Holds the exercise picker's root layout and the RecyclerView that lists the exercises, both
 * fixed at construction.
 */
package recycler;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the exercise picker (layout activity_select_exercise). */
public final class ExerciseListBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;

    public ExerciseListBinding(RelativeLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
