/*
 * Draws a row of max stars, each first in the empty paint and then, clipped to the part that stars
 * covers, in the fill paint, so 2.5 fills two stars and the left half of the third. A touch sets
 * the rating only when canChange is set: the x position is scaled to 0..max, rounded up, clamped,
 * stored through setStars and reported to the listener only if it changed. onMeasure asks for one
 * 48dp cell per star, and onDraw reuses the single starPath by rebuilding it at each star's
 * centre.
 */
package com.talnotec.hiphop.hiphopworkout.admodule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of max stars showing stars (a fraction fills part of a star). When canChange is set a touch
 * picks the rating; with step set it rounds up to whole stars, else to halves.
 */
public class CustomRatingBar extends View {

    /** Told the new rating after each touch. */
    public interface OnStarChangeListener {
        void onStarChange(CustomRatingBar ratingBar, float star);
    }

    /**
     * setMax keeps this at least 1, which onDraw relies on when it divides the width by it;
     * assigning the field directly skips that guard and the redraw.
     */
    public int max = 5;
    public float stars;
    public boolean canChange;
    /**
     * True rounds touches up to whole stars with a minimum of 1, false rounds up to halves with a
     * minimum of 0.5.
     */
    public boolean step;
    public OnStarChangeListener onStarChangeListener;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for every star, so its contents hold only the star last built by buildStar.
     */
    public final Path starPath = new Path();

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        fillPaint.setColor(Color.parseColor("#FFC107"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
        invalidate();
    }

    /**
     * Clamps against the current max, so when setting both, set max first.
     */
    public void setStars(float stars) {
        this.stars = Math.min(Math.max(stars, 0f), max);
        invalidate();
    }

    public float getStars() {
        return stars;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setStep(boolean step) {
        this.step = step;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canChange) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Down, move and up all update the rating so a drag follows the finger; other actions such
        // as cancel fall through to the default handling.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            // Maps x onto 0..max over the padded content width: with 200px of content and max 5, a
            // touch 70px past the left padding gives 1.75.
            float value = (event.getX() - getPaddingLeft()) / width * max;
            // Rounding is always upward: 1.75 becomes 2 with step, or ceil(3.5)/2 = 2.0 without;
            // 1.2 becomes 2 or 1.5.
            value = step ? (float) Math.ceil(value) : (float) Math.ceil(value * 2f) / 2f;
            value = Math.min(Math.max(value, step ? 1f : 0.5f), max);
            // Only a real change calls the listener, so a drag within one star's cell does not
            // repeat the callback.
            if (value != stars) {
                setStars(value);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(this, value);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                // Only the up action counts as a click, so click handling runs once per gesture.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Wrapped, a star row is 48dp high and up to 48dp a star wide. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48dp in pixels, for example 144 at density 3.0.
        int cell = Math.round(48 * getResources().getDisplayMetrics().density);
        int width = resolveSize(cell * max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(cell + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star gets an equal cell of the content width; the radius is 90% of half the smaller
        // of cell width and content height, so the points stay inside the cell.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) max;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < max; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            buildStar(cx, cy, radius);
            canvas.drawPath(starPath, emptyPaint);
            // With stars 2.5 the fractions for stars 0 to 3 are 1, 1, 0.5 and 0.
            float filled = Math.min(Math.max(stars - i, 0f), 1f);
            if (filled > 0f) {
                canvas.save();
                // The clip spans the star's bounding square from its left edge across filled of
                // its width; save and restore drop the clip before the next star.
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2f * radius * filled, cy + radius);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.45f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart starting at the top; even k are outer points, odd k
            // the inner notches at 45% of the radius, and y is subtracted because canvas y grows
            // downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
