package app.ui.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SwipeCallback;

import compat.ViewHelper;

import recycler.DragCallback;
import recycler.TouchDragHelper;

import java.util.WeakHashMap;

/**
 * Starts a drag from the drag handle as soon as it is pressed, with no long press needed.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final PreviewItemHolder holder;
    public final PreviewAdapter adapter;

    public DragTouchListener(PreviewAdapter adapter, PreviewItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PreviewAdapter adapter = this.adapter;
        // 0 is MotionEvent.ACTION_DOWN; every other action is ignored.
        if (event.getAction() == 0) {
            TouchDragHelper dragHelper = adapter.activity.itemTouchHelper;
            SwipeCallback callback = dragHelper.callback;
            RecyclerView recyclerView = dragHelper.recyclerView;
            PreviewItemHolder previewItemHolder = this.holder;
            boolean isGrid = recyclerView.getLayoutManager() instanceof GridLayoutManager;
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            // the drag bits of the movement flags must be set to start a drag
            if ((DragCallback.toAbsoluteFlags(196611, recyclerView.getLayoutDirection()) & 0xFF0000) == 0) {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            } else if (previewItemHolder.itemView.getParent() != dragHelper.recyclerView) {
                Log.e("ItemTouchHelper",
                        "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            } else {
                // Any earlier tracker is recycled before a new one is obtained. The offsets are
                // zeroed so the drag starts from the touch point.
                VelocityTracker tracker = dragHelper.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                }
                dragHelper.velocityTracker = VelocityTracker.obtain();
                dragHelper.dy = 0.0F;
                dragHelper.dx = 0.0F;
                dragHelper.select(previewItemHolder, 2);
            }
        }
        // Returns false so the touch is not consumed.
        return false;
    }
}
