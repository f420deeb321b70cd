/*
 * Turns a Meal into three fractions of its energy, kept in shares, and draws them left to right as
 * adjacent rectangles across the content width. Shares start at 0, so nothing shows until
 * setNutritionData is called, and each call replaces all three values.
 */
package com.talnotec.hiphop.hiphopworkout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import model.Meal;

/**
 * Energy make-up of one food row: the shares of its calories that come from carbs and from
 * protein (4 kcal per gram each) and the rest, drawn as one stacked bar.
 */
public class ProgressStackedView extends View {
    public static final int[] COLORS = {Color.parseColor("#2196F3"), Color.parseColor("#4CAF50"), Color.parseColor("#FFC107")};
    public final float[] shares = new float[3];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressStackedView(Context context) {
        super(context);
    }

    public ProgressStackedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNutritionData(Meal meal) {
        // Carbs and protein count 4 kcal per gram, and negative grams count as 0.
        float carbs = Math.max(meal.carbs, 0f) * 4f;
        float protein = Math.max(meal.protein, 0f) * 4f;
        // If carbs and protein already exceed meal.calories this is 0, and the total becomes their
        // sum instead of the meal's calories.
        float rest = Math.max(meal.calories - carbs - protein, 0f);
        // For example 30 g carbs, 10 g protein and 300 kcal give 120, 40 and 140, so the shares
        // are 0.4, about 0.133 and about 0.467.
        float total = carbs + protein + rest;
        if (total <= 0f) {
            // With nothing to divide by, all shares become 0 and onDraw draws nothing.
            shares[0] = shares[1] = shares[2] = 0f;
        } else {
            shares[0] = carbs / total;
            shares[1] = protein / total;
            shares[2] = rest / total;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < shares.length; i++) {
            // Zero shares are skipped, so left moves only past drawn parts; non-zero shares sum to
            // 1, so the last part ends at the right padding.
            if (shares[i] <= 0f) {
                continue;
            }
            float right = left + width * shares[i];
            paint.setColor(COLORS[i]);
            canvas.drawRect(left, top, right, bottom, paint);
            left = right;
        }
    }
}
