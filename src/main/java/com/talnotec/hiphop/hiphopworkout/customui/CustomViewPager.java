/*
 * Turns off swiping entirely: the pager never intercepts touches and consumes none itself, so
 * events reach the page's children and the page changes only through code such as setCurrentItem.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** Pager of the onboarding and setup steps: pages change only through the Next/Back buttons. */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every touch to the child views, including the buttons on the
        // page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
