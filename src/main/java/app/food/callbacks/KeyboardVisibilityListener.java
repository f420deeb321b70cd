package app.food.callbacks;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talnotec.hiphop.hiphopworkout.activity.ui.food.AddFoodActivity;

/**
 * Hides the banner ad when the window's visible height shrinks, which is taken as the soft
 * keyboard opening.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddFoodActivity activity;
    public final View view;
    public final Rect visibleFrame;
    public int previousHeight;

    public KeyboardVisibilityListener(AddFoodActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        this.visibleFrame = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Rect visibleFrame = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(visibleFrame);
        int height = visibleFrame.height();
        int previousHeight = this.previousHeight;
        // The visible area shrank by more than 150 px, so the soft keyboard has opened.
        if (previousHeight != 0 && previousHeight > height + 150) {
            activity.binding.adView.setVisibility(View.GONE);
        }
        // Stored after every layout pass; the first pass only records a height, because
        // previousHeight starts at 0.
        this.previousHeight = height;
    }
}
