// Stand-in for MPAndroidChart LineChart: each data set drawn as a line through its entries, with circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.data.DataSet;

public class LineChart extends BarLineChartBase {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // A selected entry gets no highlight lines here, while MPAndroidChart's line chart draws
        // indicator lines through it.
        for (int s = 0; s < data.dataSets.size(); s++) {
            DataSet set = (DataSet) data.dataSets.get(s);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float x = toPixelX(e.x), y = toPixelY(e.y, axisLeft);
                if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line != null ? line.lineWidth : 1f));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float x = toPixelX(e.x), y = toPixelY(e.y, axisLeft);
                if (line == null || line.drawCircles) {
                    paint.setColor(set.getColor(k));
                    // Circles are solid discs, while MPAndroidChart by default leaves a white hole
                    // in the centre of each circle.
                    canvas.drawCircle(x, y, dp(line != null ? line.circleRadius : 4f), paint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(data.valueTextSize));
        for (int s = 0; s < data.dataSets.size(); s++) {
            DataSet set = (DataSet) data.dataSets.get(s);
            if (!set.drawValues) continue;
            textPaint.setColor(set.valueTextColor);
            for (int k = 0; k < set.getEntryCount(); k++) {
                Entry e = set.getEntryForIndex(k);
                float x = toPixelX(e.x);
                if (x < content.left - 1f || x > content.right + 1f) continue;
                canvas.drawText(formatValue(e.y), x, toPixelY(e.y, axisLeft) - dp(6), textPaint);
            }
        }
    }
}
