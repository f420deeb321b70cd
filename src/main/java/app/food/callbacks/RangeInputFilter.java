package app.food.callbacks;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * A filter that only accepts input whose resulting value lies within a range
 */
public final class RangeInputFilter implements InputFilter {

    /**
     * Minimum value to be accepted as valid
     */
    public final float min;

    /**
     * Maximum value to be accepted as valid
     */
    public final float max;

    /**
     * Constructor.
     *
     * @param maxVal Maximum value to be accepted as valid.
     */
    public RangeInputFilter(String maxVal) {
        this.min = Float.parseFloat("0");
        this.max = Float.parseFloat(maxVal);
    }

    @Override
    public CharSequence filter(final CharSequence charSequence,
                               final int start,
                               final int end,
                               final Spanned spanned,
                               final int dstart,
                               final int dend) {

        // Parses the field as it would read after the edit: the kept prefix, the inserted text,
        // then the kept suffix.
        boolean isValid = false;
        try {
            final float inputVal = Float.parseFloat(
                    spanned.subSequence(0, dstart) + charSequence.subSequence(
                            start, end).toString() + spanned.subSequence(dend, spanned.length()));
            // The bounds are accepted in either order, so a negative max still forms a range.
            isValid = this.max > this.min ? inputVal >= min && inputVal <= max
                    : inputVal >= max && inputVal <= min;
        } catch (final NumberFormatException ignored) {
        }

        // Returning null keeps the edit and returning "" rejects it. Text that does not parse,
        // such as an empty field or a lone ".", is rejected.
        return isValid ? null : "";
    }
}
