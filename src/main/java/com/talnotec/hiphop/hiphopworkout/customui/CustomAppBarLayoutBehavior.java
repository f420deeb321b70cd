/*
 * Gates AppBarLayout's default behaviour on scrollEnabled: when it is false the bar neither takes
 * drag touches nor joins nested scrolls from the list, so it keeps its current offset. Both
 * overrides short-circuit, so the superclass is not consulted while scrolling is disabled.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour whose collapsing can be switched off (while the day's list is being edited
 * the bar stays expanded and does not follow the list's scrolling).
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Read at each touch intercept and each nested-scroll start, so a change takes effect from the
     * next gesture.
     */
    public boolean scrollEnabled = true;

    public CustomAppBarLayoutBehavior() {
    }

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
