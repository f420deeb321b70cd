/*
 * Makes a LinearLayout whose background is a solid rounded rectangle, built as a new
 * GradientDrawable on each change. The constructor starts it with the colorOnPrimary resource
 * color, and the two setters then replace the color or the radius while keeping the other value.
 */
package com.talnotec.hiphop.hiphopworkout.customui.progress;

import com.kaopiz.kprogresshud.Helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talnotec.hiphop.hiphopworkout.R;

public class BackgroundLayout extends LinearLayout {

    public float cornerRadius;
    public int baseColor;

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // cornerRadius has not been set yet, so it is still 0 and the first background has square
        // corners.
        updateBackground(getContext().getResources().getColor(R.color.colorOnPrimary), cornerRadius);
    }

    public final void updateBackground(int color, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        setBackground(gradientDrawable);
    }

    /**
     * The color is stored so that a later setCornerRadius keeps it. Until this is called,
     * baseColor is 0, so a radius set first is drawn with color 0.
     */
    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
        updateBackground(baseColor, cornerRadius);
    }

    public void setCornerRadius(float cornerRadius) {
        // The radius arrives in dp and is stored in pixels, so setBaseColor can pass the stored
        // value straight to updateBackground without converting it again.
        this.cornerRadius = Helper.dpToPixel(cornerRadius, getContext());
        updateBackground(baseColor, this.cornerRadius);
    }

}
