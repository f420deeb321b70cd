// Stand-in for MPAndroidChart Description: a text drawn at the chart's bottom right while enabled.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description {
    public boolean enabled = true;
    /**
     * Empty by default, so nothing is drawn, while MPAndroidChart shows a placeholder description
     * label until it is changed.
     */
    public String text = "";
    public int textColor = Color.GRAY;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
