/*
 * Computes BMI from weight and height and draws it as a marker over a four-band bar. xOf maps any
 * BMI linearly onto the content width after clamping it to MIN_BMI..MAX_BMI; onDraw uses it both
 * for the band edges and the marker, so out-of-range values sit at the bar's ends.
 * getBodyDescription picks its string from the same LIMITS that split the bands.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.hiphop.hiphopworkout.R;

/**
 * BMI gauge: a bar of the four body classes (below 18.5, 18.5 to 25, 25 to 30, 30 and up, drawn
 * over 15 to 40) with a marker at weight (kg) / height (m) squared. gender is the USER_GENDER
 * value (1 female, 0 male); the marker is drawn in its colour.
 */
public class BMIView extends View {
    public static final float MIN_BMI = 15.0f;
    public static final float MAX_BMI = 40.0f;
    /**
     * Upper edges of the first three bands; COLORS has one more entry, and the last band runs to
     * MAX_BMI.
     */
    public static final float[] LIMITS = {18.5f, 25.0f, 30.0f};
    public static final int[] COLORS = {
            Color.parseColor("#03A9F4"), Color.parseColor("#4CAF50"),
            Color.parseColor("#FFC107"), Color.parseColor("#F44336")
    };

    /**
     * Only 0 selects the first marker paint; null or any other value gets the second.
     */
    public Integer gender = 1;
    public float weight;
    /**
     * Weight and height are plain fields, and nothing here redraws when they change.
     */
    public float height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getBmiValue() {
        // A zero or negative height gives 0 instead of dividing by zero, which reads as the lowest
        // class and sits at the bar's left end.
        if (height <= 0f) {
            return 0f;
        }
        // For example 70 kg at 1.75 m gives 70 / 3.0625, about 22.9.
        return weight / (height * height);
    }

    public String getBodyDescription() {
        float bmi = getBmiValue();
        int text;
        // Each limit is exclusive, so exactly 25.0 reads as the third class.
        if (bmi < LIMITS[0]) {
            text = R.string.bmi_underweight;
        } else if (bmi < LIMITS[1]) {
            text = R.string.bmi_normal;
        } else if (bmi < LIMITS[2]) {
            text = R.string.bmi_overweight;
        } else {
            text = R.string.bmi_obese;
        }
        return getContext().getString(text);
    }

    private float xOf(float bmi, float left, float width) {
        float clamped = Math.min(Math.max(bmi, MIN_BMI), MAX_BMI);
        // For example BMI 22.9 on a 500px width: (22.9 - 15) / 25 = 0.316, so about 158px right of
        // left.
        return left + width * (clamped - MIN_BMI) / (MAX_BMI - MIN_BMI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float barTop = getPaddingTop() + height * 0.4f;
        float barBottom = getPaddingTop() + height * 0.7f;
        float start = MIN_BMI;
        for (int i = 0; i < COLORS.length; i++) {
            // Bands run 15 to 18.5, 18.5 to 25, 25 to 30 and 30 to 40, each starting where the
            // previous one ended.
            float end = i < LIMITS.length ? LIMITS[i] : MAX_BMI;
            paint.setColor(COLORS[i]);
            canvas.drawRect(xOf(start, left, width), barTop, xOf(end, left, width), barBottom, paint);
            start = end;
        }
        float x = xOf(getBmiValue(), left, width);
        // Marker size is 15% of the content height: a circle of that radius centred one size above
        // the bar's top, plus a stem half a size wide down to the bar's bottom.
        float size = height * 0.15f;
        paint.setColor(gender != null && gender == 0 ? Color.parseColor("#1565C0") : Color.parseColor("#C2185B"));
        canvas.drawCircle(x, barTop - size, size, paint);
        canvas.drawRect(x - size / 4f, barTop - size, x + size / 4f, barBottom, paint);
    }
}
