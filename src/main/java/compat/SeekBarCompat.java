/*
 * Static helper that sets a SeekBar's lower bound to 0 through setMin, a method added in API 26.
 */
package compat;

import android.widget.SeekBar;

/**
 * Holds the API 26 SeekBar call so callers on older versions never load it: the bar starts at 0.
 */
public final class SeekBarCompat {
    private SeekBarCompat() {
    }

    public static void updateAppearance(SeekBar seekBar) {
        seekBar.setMin(0);
    }
}
