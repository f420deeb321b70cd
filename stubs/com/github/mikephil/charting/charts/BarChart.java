// Stand-in for MPAndroidChart BarChart: one bar per entry, from zero to its value, barWidth x units wide.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    private float barWidth() {
        return data instanceof BarData ? ((BarData) data).barWidth : 0.85f;
    }

    @Override
    protected float xSpace() {
        return barWidth() / 2f;
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = barWidth() / 2f;
        float zero = zeroLine();
        for (int s = 0; s < data.dataSets.size(); s++) {
            DataSet set = (DataSet) data.dataSets.get(s);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float left = toPixelX(e.x - half);
                float right = toPixelX(e.x + half);
                if (right < content.left || left > content.right) continue;
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    // Shadows are a fixed translucent black over the whole content height, while
                    // MPAndroidChart fills them with the data set's bar shadow colour, which is
                    // light grey by default.
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                float top = toPixelY(e.y, axisLeft);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(k));
                // The selected bar is only drawn in its own colour at alpha 180, while
                // MPAndroidChart draws the data set's highlight colour over it.
                if (highlightedEntry == e) paint.setAlpha(180);
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), paint);
            }
        }
    }

    private float zeroLine() {
        float zero = toPixelY(0f, axisLeft);
        return Math.max(content.top, Math.min(content.bottom, zero));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(data.valueTextSize));
        float zero = zeroLine();
        for (int s = 0; s < data.dataSets.size(); s++) {
            DataSet set = (DataSet) data.dataSets.get(s);
            if (!set.drawValues) continue;
            textPaint.setColor(set.valueTextColor);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float x = toPixelX(e.x);
                if (x < content.left || x > content.right) continue;
                float top = Math.min(toPixelY(e.y, axisLeft), zero);
                float ty = drawValueAboveBar ? top - dp(4) : top + dp(data.valueTextSize) + dp(2);
                canvas.drawText(formatValue(e.y), x, ty, textPaint);
            }
        }
    }
}
