// Stand-in for MPAndroidChart BarLineChartBase: axes, grid, legend, marker, tap-to-select and horizontal drag
// over a window of the x range; subclasses draw the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class BarLineChartBase extends View {
    protected ChartData data;
    /** mData under its short name (ReportActivity reads it). */
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected MarkerView marker;
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;
    protected Entry highlightedEntry;

    protected boolean touchEnabled = true;
    protected boolean dragEnabled = true;
    /**
     * Both flags are only stored: this stub has no pinch or scale gestures, while MPAndroidChart
     * zooms the chart by pinching or scaling when they are enabled.
     */
    protected boolean scaleEnabled = true;
    protected boolean pinchZoom;
    protected boolean drawGridBackground;
    /**
     * Only stored: a drag here never moves the selection, while MPAndroidChart can move the
     * highlight to the value under the finger during a drag.
     */
    protected boolean highlightPerDrag = true;
    /**
     * Only stored: a drag here stops when the finger lifts, with no decelerating fling as in
     * MPAndroidChart.
     */
    protected float dragDecelerationFrictionCoef = 0.9f;
    protected int maxVisibleValueCount = 100;
    protected float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Left edge of the visible x window. */
    protected float viewXStart = Float.NaN;

    protected final RectF content = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    private float downX, lastX;
    private boolean dragging;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        xAxis.position = XAxis.TOP;
        axisRight.drawGridLines = false;
        description.text = "";
        setClickable(true);
    }

    // ---- setters the screens call ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setMarker(MarkerView markerView) {
        marker = markerView;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartData getData() {
        return data;
    }

    public void setData(ChartData chartData) {
        data = chartData;
        highlight = null;
        highlightedEntry = null;
        if (data != null) data.notifyDataChanged();
        calculateRanges();
        invalidate();
    }

    /** Shows at most this many x units at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        clampViewport();
        invalidate();
    }

    /** The largest x the chart shows (data maximum plus the x axis space). */
    public float getXChartMax() {
        return xAxis.maximum;
    }

    public float getXChartMin() {
        return xAxis.minimum;
    }

    /** Puts x at the left edge of the visible window. */
    public void moveViewToX(float x) {
        viewXStart = x;
        clampViewport();
        invalidate();
    }

    public float getLowestVisibleX() {
        return viewXStart;
    }

    public float getVisibleXRange() {
        return Math.min(visibleXRangeMaximum, xAxis.range);
    }

    /** Selects the entry nearest to x in the given data set, as a tap does. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // An out-of-range data set index clears the selection without calling the listener, while
        // MPAndroidChart calls its onNothingSelected here when callListener is true.
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.dataSets.size()) {
            highlight = null;
            highlightedEntry = null;
            invalidate();
            return;
        }
        DataSet set = (DataSet) data.dataSets.get(dataSetIndex);
        Entry best = null;
        for (Object o : set.entries) {
            Entry e = (Entry) o;
            if (best == null || Math.abs(e.x - x) < Math.abs(best.x - x)) best = e;
        }
        highlightedEntry = best;
        highlight = best == null ? null : new Highlight(best.x, best.y, dataSetIndex);
        if (best != null && callListener && selectionListener != null) {
            selectionListener.onValueSelected(best);
        }
        invalidate();
    }

    public Highlight getHighlighted() {
        return highlight;
    }

    // ---- ranges and coordinates ----

    /** Extra x space on each side of the data, e.g. half a bar. */
    protected float xSpace() {
        return 0f;
    }

    /** Whether the y range must include zero (bars grow from zero). */
    protected boolean includeZero() {
        return false;
    }

    protected void calculateRanges() {
        if (data == null || data.getEntryCount() == 0) return;
        float space = xSpace();
        xAxis.calculate(data.xMin - space, data.xMax + space);
        float yMin = includeZero() ? Math.min(0f, data.yMin) : data.yMin;
        float yMax = includeZero() ? Math.max(0f, data.yMax) : data.yMax;
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            axis.calculate(yMin, yMax);
            // Bars of positive values stand on zero, with no space below it.
            if (includeZero() && data.yMin >= 0f && !axis.customMinimum) {
                axis.minimum = 0f;
                axis.range = axis.maximum;
            }
        }
        clampViewport();
    }

    protected void clampViewport() {
        float visible = getVisibleXRange();
        if (Float.isNaN(viewXStart)) viewXStart = xAxis.minimum;
        float maxStart = xAxis.maximum - visible;
        viewXStart = Math.max(xAxis.minimum, Math.min(viewXStart, maxStart));
    }

    protected float toPixelX(float x) {
        float visible = getVisibleXRange();
        if (visible <= 0f) return content.centerX();
        return content.left + (x - viewXStart) / visible * content.width();
    }

    protected float toPixelY(float y, YAxis axis) {
        if (axis.range <= 0f) return content.centerY();
        return content.bottom - (y - axis.minimum) / axis.range * content.height();
    }

    protected float dp(float value) {
        return value * density;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        calculateRanges();
        computeContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawData(canvas);
        canvas.restoreToCount(save);
        if (drawValuesAllowed()) drawValues(canvas);
        drawLegend(canvas);
        if (description.isEnabled() && description.text != null && !description.text.isEmpty()) {
            textPaint.setColor(description.textColor);
            textPaint.setTextSize(dp(8));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - dp(4), getHeight() - dp(4), textPaint);
        }
        if (marker != null && highlightedEntry != null) {
            float px = toPixelX(highlightedEntry.x);
            if (px >= content.left && px <= content.right) {
                marker.refreshContent(highlightedEntry, highlight);
                marker.draw(canvas, px, toPixelY(highlightedEntry.y, axisLeft));
            }
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** Draws each data set's value labels, for entries inside the visible window. */
    protected abstract void drawValues(Canvas canvas);

    private float labelWidth(YAxis axis) {
        if (!axis.enabled || !axis.drawLabels || axis.labelPosition != YAxis.OUTSIDE_CHART) return dp(8);
        textPaint.setTextSize(dp(axis.textSize));
        float width = 0f;
        for (float v : yLabelValues(axis)) width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(v)));
        return width + dp(10);
    }

    private float legendHeight() {
        return legend.enabled && data != null && !data.dataSets.isEmpty() ? Math.max(dp(legend.textSize), dp(legend.formSize)) + dp(10) : 0f;
    }

    protected void computeContentRect() {
        float xLabel = xAxis.enabled && xAxis.drawLabels ? dp(xAxis.textSize) + dp(8) : dp(4);
        float top = dp(10) + (xAxis.position != XAxis.BOTTOM ? xLabel : 0f);
        float bottom = dp(4) + (xAxis.position != XAxis.TOP ? xLabel : 0f);
        float legendSpace = legendHeight();
        // Only alignment 1 moves the legend to the top, so centre (2) is placed at the bottom like
        // 3, while MPAndroidChart centres such a legend vertically.
        if (legend.verticalAlignment == 1) top += legendSpace; else bottom += legendSpace;
        content.set(getPaddingLeft() + labelWidth(axisLeft), getPaddingTop() + top,
                getWidth() - getPaddingRight() - labelWidth(axisRight), getHeight() - getPaddingBottom() - bottom);
        if (content.width() < 1f) content.right = content.left + 1f;
        if (content.height() < 1f) content.bottom = content.top + 1f;
    }

    private float[] yLabelValues(YAxis axis) {
        int count = Math.max(2, axis.labelCount);
        float[] values;
        if (axis.forceLabels) {
            values = new float[count];
            for (int k = 0; k < count; k++) values[k] = axis.minimum + axis.range * k / (count - 1);
            return values;
        }
        float step = niceStep(axis.range / (count - 1), axis.granularityEnabled ? axis.granularity : 0f);
        float first = (float) Math.ceil(axis.minimum / step) * step;
        ArrayList<Float> list = new ArrayList<>();
        for (float v = first; v <= axis.maximum + step * 1e-3f && list.size() < 50; v += step) list.add(v);
        values = new float[list.size()];
        for (int k = 0; k < values.length; k++) values[k] = list.get(k);
        return values;
    }

    private static float niceStep(float raw, float granularity) {
        if (raw <= 0f || Float.isNaN(raw)) return Math.max(1f, granularity);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double nice = normal <= 1 ? 1 : normal <= 2 ? 2 : normal <= 5 ? 5 : 10;
        return (float) Math.max(nice * magnitude, granularity);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.enabled) return;
        textPaint.setColor(axis.textColor);
        textPaint.setTextSize(dp(axis.textSize));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        boolean outside = axis.labelPosition == YAxis.OUTSIDE_CHART;
        float lineX = left ? content.left : content.right;
        for (float v : yLabelValues(axis)) {
            float y = toPixelY(v, axis);
            if (axis.drawGridLines) {
                paint.setColor(Color.argb(90, 128, 128, 128));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axis.drawLabels) {
                boolean alignRight = left == outside;
                textPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float tx = left ? (outside ? lineX - dp(5) : lineX + dp(5)) : (outside ? lineX + dp(5) : lineX - dp(5));
                canvas.drawText(axis.getFormattedLabel(v), tx, y + textPaint.getTextSize() / 3f, textPaint);
            }
        }
        if (axis.drawAxisLine) {
            paint.setColor(axis.textColor);
            canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.enabled) return;
        textPaint.setColor(xAxis.textColor);
        textPaint.setTextSize(dp(xAxis.textSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        float visible = getVisibleXRange();
        float granularity = xAxis.granularityEnabled ? xAxis.granularity : 0f;
        float step = niceStep(visible / Math.max(1, xAxis.labelCount - 1), granularity);
        if (granularity > 0f) step = (float) Math.ceil(step / granularity) * granularity;
        float first = (float) Math.ceil(viewXStart / step) * step;
        for (float v = first; v <= viewXStart + visible + step * 1e-3f; v += step) {
            float x = toPixelX(v);
            if (xAxis.drawGridLines) {
                paint.setColor(Color.argb(90, 128, 128, 128));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.drawLabels) {
                String label = xAxis.getFormattedLabel(v);
                if (xAxis.position != XAxis.TOP) canvas.drawText(label, x, content.bottom + dp(xAxis.textSize) + dp(3), textPaint);
                if (xAxis.position != XAxis.BOTTOM) canvas.drawText(label, x, content.top - dp(4), textPaint);
            }
        }
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.textColor);
            if (xAxis.position != XAxis.TOP) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            if (xAxis.position != XAxis.BOTTOM) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.enabled || data == null || legend.form == 1) return;
        textPaint.setColor(legend.textColor);
        textPaint.setTextSize(dp(legend.textSize));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(legend.formSize);
        float total = 0f;
        for (Object o : data.dataSets) {
            DataSet set = (DataSet) o;
            total += box + dp(4) + textPaint.measureText(set.label == null ? "" : set.label) + dp(legend.xEntrySpace);
        }
        float x = legend.horizontalAlignment == 3 ? getWidth() - total - dp(5)
                : legend.horizontalAlignment == 2 ? (getWidth() - total) / 2f : content.left;
        float baseline = legend.verticalAlignment == 1 ? dp(legend.textSize) + dp(2) : getHeight() - getPaddingBottom() - dp(4);
        float y = baseline;
        for (Object o : data.dataSets) {
            DataSet set = (DataSet) o;
            // Form 2 draws an outlined box here, while MPAndroidChart draws no shape for its empty
            // form and only keeps the space for one.
            paint.setStyle(legend.form == 2 ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            float top = y - box;
            if (legend.form == 5) canvas.drawCircle(x + box / 2f, top + box / 2f, box / 2f, paint);
            else if (legend.form == 6) canvas.drawLine(x, top + box / 2f, x + box, top + box / 2f, paint);
            else canvas.drawRect(x, top, x + box, y, paint);
            String label = set.label == null ? "" : set.label;
            canvas.drawText(label, x + box + dp(4), y, textPaint);
            if (legend.orientation == 2) {
                y += dp(legend.textSize) + dp(4);
            } else {
                x += box + dp(4) + textPaint.measureText(label) + dp(legend.xEntrySpace);
            }
        }
    }

    /** Whether value labels are drawn: fewer visible entries than maxVisibleValueCount. */
    protected boolean drawValuesAllowed() {
        if (data == null) return false;
        int visible = 0;
        float end = viewXStart + getVisibleXRange();
        for (Object o : data.dataSets) {
            for (Object e : ((DataSet) o).entries) {
                float x = ((Entry) e).x;
                if (x >= viewXStart && x <= end) visible++;
            }
        }
        return visible < maxVisibleValueCount;
    }

    protected static String formatValue(float value) {
        if (value == Math.round(value)) return String.valueOf(Math.round(value));
        return String.format("%.1f", value);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = dragEnabled;
                }
                if (dragging && content.width() > 0f) {
                    viewXStart -= (event.getX() - lastX) / content.width() * getVisibleXRange();
                    clampViewport();
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    float x = viewXStart + (event.getX() - content.left) / Math.max(1f, content.width()) * getVisibleXRange();
                    int nearestSet = 0;
                    float nearest = Float.MAX_VALUE;
                    for (int k = 0; k < data.dataSets.size(); k++) {
                        for (Object e : ((DataSet) data.dataSets.get(k)).entries) {
                            float d = Math.abs(((Entry) e).x - x);
                            if (d < nearest) {
                                nearest = d;
                                nearestSet = k;
                            }
                        }
                    }
                    // A tap always selects the nearest entry, even one that is already selected,
                    // while MPAndroidChart clears the highlight when the same value is tapped
                    // again.
                    highlightValue(x, nearestSet, true);
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
