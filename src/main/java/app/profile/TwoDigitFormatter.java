/*
 * Formats NumberPicker values zero-padded to at least two digits, so 5 shows as "05" and 123 stays
 * "123". Every mode gives the same result.
 */
package app.profile;

import android.widget.NumberPicker;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int value) {
        switch (this.mode) {
            case 0:
                return String.format("%02d", Integer.valueOf(value));
            default:
                return String.format("%02d", Integer.valueOf(value));
        }
    }
}
