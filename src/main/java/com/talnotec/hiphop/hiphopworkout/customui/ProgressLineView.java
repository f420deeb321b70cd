/*
 * Draws max equal segments separated by 2dp gaps, each first in the rest paint and then, up to
 * progress, in the done paint. progress is counted in segments, so 2.5 fills two segments and half
 * of the third; values below 0 fill nothing and values above max fill them all.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Workout progress line: one segment per exercise of the day, filled up to the current position
 * (a fractional position fills part of the running exercise's segment).
 */
public class ProgressLineView extends View {
    /**
     * setMax keeps this at least 1, so the segment division in onDraw stays defined.
     */
    public int max = 1;
    public float progress;
    public final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressLineView(Context context) {
        super(context);
        init();
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        donePaint.setColor(Color.parseColor("#FF5722"));
        restPaint.setColor(Color.parseColor("#33000000"));
    }

    public void setMax(int max) {
        this.max = Math.max(max, 1);
        invalidate();
    }

    public void setProgress(float progress) {
        // Not clamped here; onDraw clamps per segment instead.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = getResources().getDisplayMetrics().density * 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Gaps lie only between segments: width 300px, max 5 and density 2 give a 4px gap and
        // segments of (300 - 16) / 5 = 56.8px.
        float segment = (width - gap * (max - 1)) / max;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < max; i++) {
            float left = getPaddingLeft() + i * (segment + gap);
            float right = left + segment;
            canvas.drawRect(left, top, right, bottom, restPaint);
            // progress 2.5 gives fills of 1, 1, 0.5, 0 and 0 for segments 0 to 4.
            float filled = Math.min(Math.max(progress - i, 0f), 1f);
            if (filled > 0f) {
                canvas.drawRect(left, top, left + segment * filled, bottom, donePaint);
            }
        }
    }
}
