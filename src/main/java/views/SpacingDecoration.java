/*
 * Gives every item the same dp-based gap by setting its offsets each time RecyclerView lays it
 * out.
 */
package views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap around the cards of a list or grid: 8 dp on the sides and below each card, and above
 * the first one.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingDecoration(Context context) {
        // Converted to pixels once, so at density 2.75 the gap is 22 px.
        this.space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Only the first item gets top space, so two neighbours are 8 dp apart, not 16. A view no
        // longer in the adapter reports -1 and gets no top space.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
    }
}
