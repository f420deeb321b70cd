package app.dialogs;

import app.ui.adapter.PreviewAdapter;
import app.ui.adapter.PreviewItemHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ElevationSupport;
import compat.ViewSupport;

import java.util.WeakHashMap;

import recycler.TouchCallback;
import recycler.ViewHolderBase;

/**
 * Touch callback for the preview list. A swipe fades and slides the item, and a drag lifts it
 * above its siblings.
 */
public final class SwipeCallback extends TouchCallback {
    public final PreviewAdapter adapter;

    public SwipeCallback(PreviewAdapter previewAdapter) {
        this.adapter = previewAdapter;
        this.cachedSpeed = -1;
    }

    // Up and down drags only, no swipe: 196611, the flags the drag handle's start check reads.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(3, 0);
    }

    // A dragged row swaps places with the row it passes, in the day's action list and on screen.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        java.util.Collections.swap(adapter.workoutModel.days.get(adapter.workoutModel.dayIndex).actions, from, to);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    // Never called: the movement flags allow no swipe.
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public final void clearView(ViewHolderBase viewHolderBase) {
        View view = viewHolderBase.itemView;
        // restore the elevation saved while the item was dragged
        Object tag = view.getTag(2131362261);
        boolean hasSavedElevation = tag instanceof Float;
        if (hasSavedElevation) {
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            ElevationSupport.setElevation(view, ((Float) tag).floatValue());
        }
        // The tag is cleared even when nothing was saved, so the next drag records a fresh
        // original elevation.
        view.setTag(2131362261, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolderBase.itemView.setAlpha(1.0f);
        // Resets the highlight colour that swipeable items may carry.
        if (viewHolderBase instanceof SwipeableItem) {
            ((PreviewItemHolder) (SwipeableItem) viewHolderBase).itemView.setBackgroundColor(0);
        }
    }

    public final void onChildDraw(RecyclerView recyclerView, ViewHolderBase viewHolderBase, float f, float f2, int i, boolean z) {
        // Alpha falls linearly with horizontal offset. On a 400 px wide item an offset of 100
        // gives 0.75, and a full-width offset gives 0.
        if (i == 1) {
            View view = viewHolderBase.itemView;
            view.setAlpha(1.0f - (Math.abs(f) / ((float) viewHolderBase.itemView.getWidth())));
            view.setTranslationX(f);
            return;
        }
        View view2 = viewHolderBase.itemView;
        // The original elevation is saved only on the first active frame while the tag is null.
        // Later frames therefore do not overwrite it with the lifted value.
        if (z && view2.getTag(2131362261) == null) {
            // lift the dragged item above all of its siblings
            WeakHashMap weakHashMap = ViewSupport.viewMap;
            float elevation = ElevationSupport.getElevation(view2);
            int childCount = recyclerView.getChildCount();
            float f3 = 0.0f;
            for (int i3 = 0; i3 < childCount; i3++) {
                View childAt = recyclerView.getChildAt(i3);
                if (childAt != view2) {
                    WeakHashMap weakHashMap2 = ViewSupport.viewMap;
                    float childElevation = ElevationSupport.getElevation(childAt);
                    if (childElevation > f3) {
                        f3 = childElevation;
                    }
                }
            }
            // Sits one unit above the highest sibling. Siblings at 2 and 4 give 5.
            ElevationSupport.setElevation(view2, f3 + 1.0f);
            view2.setTag(2131362261, Float.valueOf(elevation));
        }
        view2.setTranslationX(f);
        view2.setTranslationY(f2);
    }
}
