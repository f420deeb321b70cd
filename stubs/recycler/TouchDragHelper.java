// Shim: recycler.TouchDragHelper = ItemTouchHelper as PreviewActivity builds it with its SwipeCallback. DragTouchListener
// inlines startDrag(): it reads callback and recyclerView, resets velocityTracker/dx/dy and calls select(holder, 2).
// Those are private in the real helper, so they are mirrored here and select(holder, ACTION_STATE_DRAG) starts the
// drag through the real startDrag(), which keeps its own tracker and offsets.
package recycler;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.SwipeCallback;

public class TouchDragHelper extends ItemTouchHelper {
    public final SwipeCallback callback;
    public RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    public float dx;
    public float dy;

    public TouchDragHelper(SwipeCallback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void select(RecyclerView.ViewHolder holder, int actionState) {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        // Any action state other than ACTION_STATE_DRAG is ignored, unlike ItemTouchHelper's own
        // select, which also handles swipe and idle.
        if (actionState == ACTION_STATE_DRAG) {
            startDrag(holder);
        }
    }
}
