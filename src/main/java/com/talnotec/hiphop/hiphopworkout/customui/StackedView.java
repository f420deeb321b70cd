/*
 * Draws the progress array as consecutive rectangles across the content width, each share scaled
 * to the width and placed right after the previous one. Null, NaN and non-positive entries are
 * skipped, and each right edge is capped at the content's right edge, so shares adding up to more
 * than 1 stop at the end of the bar.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar split into the day's macro-nutrient shares: protein, fat and carbs, each a
 * fraction of the whole (the three add up to 1).
 */
public class StackedView extends View {
    public static final int[] COLORS = {Color.parseColor("#4CAF50"), Color.parseColor("#FFC107"), Color.parseColor("#2196F3")};
    /**
     * Empty by default, so nothing is drawn until setProgress; setProgress keeps the given array
     * itself.
     */
    public Float[] progress = new Float[0];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StackedView(Context context) {
        super(context);
    }

    public StackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(Float[] progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < progress.length; i++) {
            Float share = progress[i];
            if (share == null || share.isNaN() || share <= 0f) {
                continue;
            }
            // For example shares 0.3, 0.5 and 0.4 on 100px give edges at 30 and 80, then 120 is
            // capped to 100.
            float right = Math.min(left + width * share, getWidth() - getPaddingRight());
            // Colours repeat from the first after the third entry.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(left, top, right, bottom, paint);
            left = right;
        }
    }
}
