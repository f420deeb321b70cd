package app.profile;

import android.widget.NumberPicker;

/**
 * Pads picker values to two digits, so 7 shows as "07". Both modes format the same way.
 */
public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int n) {
        this.mode = n;
    }

    @Override
    public final String format(int n) {
        switch (this.mode) {
            case 0:
                return String.format("%02d", Integer.valueOf(n));
            default:
                return String.format("%02d", Integer.valueOf(n));
        }
    }
}
