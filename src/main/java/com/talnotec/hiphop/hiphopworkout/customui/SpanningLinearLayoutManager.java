/*
 * Before the normal measurement, overwrites each item's layout params with an equal slice of the
 * list's padded size along its orientation, minus the item's own margins. With 3 items in a
 * 900px-wide horizontal list and 10px side margins, each item gets 300 - 20 = 280px.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Linear layout that shares the list's width (or height) evenly among all its items. */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context.
        super((Context) null, orientation, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // At least 1 so an empty adapter never divides by zero.
        int count = Math.max(getItemCount(), 1);
        // Before the list has a size the item keeps its own layout size.
        if (getOrientation() == HORIZONTAL) {
            int width = (getWidth() - getPaddingLeft() - getPaddingRight()) / count
                    - layoutParams.leftMargin - layoutParams.rightMargin;
            if (width > 0) {
                layoutParams.width = width;
            }
        } else {
            int height = (getHeight() - getPaddingTop() - getPaddingBottom()) / count
                    - layoutParams.topMargin - layoutParams.bottomMargin;
            if (height > 0) {
                layoutParams.height = height;
            }
        }
        // The params were changed in place, so the standard measurement uses the new size and the
        // change stays on the item's params.
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
