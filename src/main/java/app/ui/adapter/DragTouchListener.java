/*
 * Touch listener for a preview row's drag handle that starts a drag as soon as a finger goes down,
 * without waiting for a long press. It works on the TouchDragHelper held by the adapter's
 * activity. It repeats the checks and setup a drag start needs before calling select with the drag
 * state.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;



import recycler.DragCallback;
import recycler.TouchDragHelper;


public final class DragTouchListener implements View.OnTouchListener {
    public final PreviewItemHolder holder;
    public final PreviewAdapter adapter;

    public DragTouchListener(PreviewAdapter adapter, PreviewItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every action other than ACTION_DOWN is ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TouchDragHelper dragHelper = adapter.activity.itemTouchHelper;
            RecyclerView recyclerView = dragHelper.recyclerView;
            // the drag bits of the movement flags must be set to start a drag
            if ((DragCallback.toAbsoluteFlags(196611, recyclerView.getLayoutDirection()) & 0xFF0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (holder.itemView.getParent() != dragHelper.recyclerView) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                // A fresh VelocityTracker is obtained and the accumulated dx and dy are reset, so
                // the new drag starts from zero movement. Any previous tracker is recycled before
                // it is replaced.
                VelocityTracker tracker = dragHelper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                }
                dragHelper.velocityTracker = VelocityTracker.obtain();
                dragHelper.dy = 0.0F;
                dragHelper.dx = 0.0F;
                dragHelper.select(holder, ItemTouchHelper.ACTION_STATE_DRAG);
            }
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
