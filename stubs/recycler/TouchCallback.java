// Shim: recycler.TouchCallback = ItemTouchHelper.Callback; clearView(holder) and onChildDraw without the canvas are the
// renamed clearView/onChildDraw the subclass overrides; their defaults are the real ones. cachedSpeed stands for
// mCachedMaxScrollSpeed, which is private and only ever reset to -1 (its initial value).
package recycler;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TouchCallback extends ItemTouchHelper.Callback {
    /**
     * A separate field: writing it leaves the library's private cached speed, which drag scrolling
     * reads, untouched.
     */
    public int cachedSpeed = -1;
    private Canvas canvas;

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        clearView(viewHolder);
    }

    public void clearView(RecyclerView.ViewHolder viewHolder) {
        super.clearView((RecyclerView) viewHolder.itemView.getParent(), viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        canvas = c;
        onChildDraw(recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
            boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
