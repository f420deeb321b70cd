/*
 * Limits and settles horizontal drags for a SwipeDismissBehavior. w stores the pointer and the
 * view's left edge in startX, the origin that f, y and z measure from. f clamps left to one width
 * on the side or sides the behaviour's c allows, g pins the top, y fades alpha across a band set
 * by d and e, and z picks dismiss or return. activePointerId is -1 when free, which C checks.
 */
package ui.swipe;

import P.O_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends B_2 {
    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int startX;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int f(View view, int left) {
        // With startX 0 and width 300, c 0 allows 0..300 in left-to-right layout and -300..0 in
        // right-to-left, and c 1 mirrors this, keeping maxLeft at startX. Other c values allow
        // -300..300, so a requested left of 400 under c 0 left-to-right returns 300.
        int minLeft;
        WeakHashMap weakHashMap = O_2.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.c;
        int maxLeft = this.startX;
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = maxLeft - view.getWidth();
                maxLeft = this.startX;
            } else {
                minLeft = maxLeft;
                maxLeft = view.getWidth() + maxLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = maxLeft - view.getWidth();
            maxLeft = view.getWidth() + maxLeft;
        } else if (isRtl) {
            minLeft = maxLeft;
            maxLeft = view.getWidth() + maxLeft;
        } else {
            minLeft = maxLeft - view.getWidth();
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int g(View view, int top) {
        return view.getTop();
    }

    @Override
    public final int o(View view) {
        return view.getWidth();
    }

    @Override
    public final void w(View view, int pointerId) {
        this.activePointerId = pointerId;
        // Fixed origin for the whole drag, since startX is set nowhere else.
        this.startX = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void x(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void y(View view, int left, int top) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // With startX 0, width 200, d 0.1 and e 0.6, the band runs from 20 to 120, so left 70
        // gives alpha 1 - 50/100 = 0.5, and the outer clamp keeps alpha within 0..1.
        float fadeStart = this.startX + (view.getWidth() * swipeDismissBehavior.d);
        float fadeEnd = this.startX + (view.getWidth() * swipeDismissBehavior.e);
        if (left <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (left >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((left - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    // Settles the view off-screen or back to its start, based on fling velocity or drag distance
    @Override
    public final void z(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int finalLeft;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A nonzero velocity decides by direction alone: c 2 always dismisses, c 0 needs motion
        // toward the layout's end (rightward in left-to-right), c 1 needs the opposite, and other
        // c values never dismiss.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = O_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.c;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else {
                dismiss = swipeDirection == 1 && (isRtl ? xVelocity > 0.0f : xVelocity < 0.0f);
            }
        } else {
            // At rest the drag must cover at least half the width, rounded, so a width of 301
            // needs an absolute distance of 151.
            int distance = view.getLeft() - this.startX;
            float viewWidth = view.getWidth();
            swipeDismissBehavior.getClass();
            dismiss = Math.abs(distance) >= Math.round(viewWidth * 0.5f);
        }
        // The target is startX when the view is kept, one width left of startX for leftward
        // velocity, and otherwise the side the view sits on, so zero velocity with no offset goes
        // right.
        if (!dismiss) {
            finalLeft = this.startX;
        } else if (xVelocity < 0.0f) {
            finalLeft = this.startX - width;
        } else {
            int left = view.getLeft();
            int start = this.startX;
            finalLeft = left >= start ? start + width : start - width;
        }
        // The cw runnable, given the dismiss flag, is posted for the next animation frame only
        // when a.q accepts the target position.
        if (swipeDismissBehavior.a.q(finalLeft, view.getTop())) {
            cw settleRunnable = new cw(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = O_2.a;
            view.postOnAnimation(settleRunnable);
        }
    }

    @Override
    public final boolean C(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.s(view);
    }
}
