/*
 * Drag-to-reorder handler for the preview list. getMovementFlags allows vertical drags only, and
 * onMove swaps two rows in the current day's action list of the adapter's workout model and then
 * tells the adapter. onChildDraw moves the row and raises its elevation, and clearView restores
 * it. While a drag lasts, the original elevation is kept in a view tag, so onChildDraw saves it at
 * most once per drag and clearView puts it back and removes the tag.
 */
package app.dialogs;

import app.ui.adapter.PreviewAdapter;
import app.ui.adapter.PreviewItemHolder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import compat.ElevationSupport;


import recycler.TouchCallback;

public final class SwipeCallback extends TouchCallback {
    public final PreviewAdapter adapter;

    public SwipeCallback(PreviewAdapter previewAdapter) {
        this.adapter = previewAdapter;
        this.cachedSpeed = -1;
    }

    // Up and down drags only, no swipe: 196611, the flags the drag handle's start check reads.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    // A dragged row swaps places with the row it passes, in the day's action list and on screen.
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Adapter positions are read before the swap. For example, dragging row 0 down over row 1
        // swaps actions 0 and 1 and reports a move from 0 to 1.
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

    public final void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // restore the elevation saved while the item was dragged
        Object tag = view.getTag(2131362261);
        // Only a Float tag counts as a saved elevation; without one, the current elevation is left
        // as it is.
        boolean hasSavedElevation = tag instanceof Float;
        if (hasSavedElevation) {
            ElevationSupport.setElevation(view, ((Float) tag).floatValue());
        }
        // Clearing the tag lets the next drag save the elevation again. Translation and alpha are
        // reset so the recycled row draws in place.
        view.setTag(2131362261, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof SwipeableItem) {
            ((PreviewItemHolder) viewHolder).itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public final void onChildDraw(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // In swipe state the row fades as it moves sideways: alpha is 1 minus the share of the
        // width travelled, so a dX of 270 on a row 1080 wide gives 0.75.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View view = viewHolder.itemView;
            view.setAlpha(1.0f - (Math.abs(dX) / ((float) viewHolder.itemView.getWidth())));
            view.setTranslationX(dX);
            return;
        }
        View view = viewHolder.itemView;
        // This runs only on the first active frame of a drag, because the tag stays null until it
        // is set below.
        if (isCurrentlyActive && view.getTag(2131362261) == null) {
            // lift the dragged item above all of its siblings
            float elevation = ElevationSupport.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    float childElevation = ElevationSupport.getElevation(child);
                    if (childElevation > maxElevation) {
                        maxElevation = childElevation;
                    }
                }
            }
            // Sets the elevation one above the highest sibling, so the dragged row draws over
            // every other child; for example, siblings at 2 and 4 give 5.
            ElevationSupport.setElevation(view, maxElevation + 1.0f);
            view.setTag(2131362261, Float.valueOf(elevation));
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
