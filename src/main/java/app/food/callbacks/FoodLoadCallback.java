/*
 * Consumes the error of a food lookup. The id and the throwable always go to the debug log,
 * whatever kind is. A short toast appears only while the fragment still has a context, since a
 * detached fragment has none.
 */
package app.food.callbacks;

import android.util.Log;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

/**
 * Error side of loading one food by id for the search tab (kind 0): the row stays as it is and the
 * failure is reported.
 */
public final class FoodLoadCallback implements Consumer<Throwable> {
    public final FoodSearchFragment fragment;
    public final long id;
    public final int kind;

    public FoodLoadCallback(FoodSearchFragment fragment, long id, int kind) {
        this.fragment = fragment;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        Log.d("HAHA", "Load food " + id + " failed: " + throwable);
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), "Load Fail!", Toast.LENGTH_SHORT).show();
        }
    }
}
